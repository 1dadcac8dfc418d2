/*
 * Turns a scope's constraints into a set after each composition: the first set fills start and
 * end, and later sets go on the channel.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class MainSyviVikButtonsSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())

        // Once both sets are known, later sets are sent on the channel instead
        if (start.value != null && end.value != null) {
            channel.trySend(constraintSet)
            return
        }
        start.value = constraintSet
        // Because start and end share one set, both are non-null after the first call, so every
        // later call sends on the channel.
        end.value = start.value
    }
}
