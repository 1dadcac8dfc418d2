/*
 * A no-argument action that clears the shared index by writing -1 into the state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

class ResetIndexAction(private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        this.setIndex()
    }

    fun setIndex() {
        state.intValue = -1
    }
}
