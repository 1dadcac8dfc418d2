/*
 * Snapshots the layout scope's container into a RawConstraintSet each time it is invoked. The
 * first call fills both start and end states, and every later call sends the snapshot to the
 * channel.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloning gives each snapshot its own copy, so later edits to the container do not reach
        // sets already stored or sent.
        val clonedSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value != null && end.value != null)
        {
            channel.trySend(clonedSet)
            return
        }

        // When either state is still null, both states receive this same set, so start and end
        // match until a later snapshot arrives.
        start.value = clonedSet
        end.value = start.value
    }
}
