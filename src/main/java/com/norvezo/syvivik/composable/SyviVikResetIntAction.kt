/*
 * Writes -1 into the shared index state that thumbnail taps set.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

class SyviVikResetIntAction(private val selectedIndex: MutableIntState) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = -1
    }
}
