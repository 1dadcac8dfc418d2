/*
 * Action that, when invoked, writes its constructor value unchanged into the shared state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

class SetNextIntValueAction(
    private val state: MutableIntState,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
