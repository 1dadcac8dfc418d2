/*
 * Captures a copy of the scope's container object on each call: the first capture fills both start
 * and end, and later captures go to the channel.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.C0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

class ConstraintCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<C0_2?>,
    private val end: MutableState<C0_2?>,
    private val channel: Channel<C0_2>,
) : () -> Unit {

    override fun invoke() {
        val state = C0_2(scope.containerObject.clone())
        // If either slot is null, both are reset to this same capture; trySend does not suspend,
        // and its result is not checked.
        if (start.value == null || end.value == null) {
            start.value = state
            end.value = start.value
        } else {
            channel.trySend(state)
        }
    }
}
