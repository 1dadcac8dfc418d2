/*
 * Acts as a callback that sets the given MutableIntState to -1 on every invocation.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

internal class IntStateResetter(private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        state.intValue = -1
    }
}
