/*
 * Action that sets the shared int state to -1 when invoked.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

class ResetIntValueAction(
    private val state: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        state.intValue = -1
    }
}
