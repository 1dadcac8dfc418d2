/*
 * Action that writes a value fixed at construction into the shared int state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

class SetIntValueAction(
    private val state: MutableIntState,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
