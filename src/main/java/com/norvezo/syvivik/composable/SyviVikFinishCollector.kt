/*
 * A true emission triggers the activity's back-press dispatch; false emissions are ignored.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.flow.FlowCollector

class SyviVikFinishCollector(private val activity: SyviVikActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Set before dispatching, so back callbacks already see it true.
            activity.finishActivity = true
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
