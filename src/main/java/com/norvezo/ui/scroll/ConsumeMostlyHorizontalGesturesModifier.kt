/*
 * Watches each gesture and feeds the first pointer's moves into a new velocity tracker. If that
 * pointer lifts before anything else consumes its movement, the release velocity decides whether
 * this modifier consumes the up event's changes.
 */
package com.norvezo.ui.scroll

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChangeConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import kotlin.math.absoluteValue

/*
 * Consumes the pointer changes of a gesture that is released with a mostly horizontal velocity.
 */
fun Modifier.consumeMostlyHorizontalGestures(): Modifier {
    val modifier: Modifier = pointerInput(Unit) {
        awaitEachGesture {
            val velocityTracker: VelocityTracker = VelocityTracker()
            var velocity : Velocity? = null
            var pointerEvent: PointerEvent
            // The loop ends when the first pointer is released, or when another handler consumes
            // that pointer's position change. In that second case velocity stays null and the
            // gesture is left untouched.
            do {
                pointerEvent = awaitPointerEvent()
                val pointerInputChange: PointerInputChange = pointerEvent.changes.first()
                if (pointerInputChange.changedToUpIgnoreConsumed()) {
                    // The up change is never added to the tracker, so the velocity comes only from
                    // the moves before release.
                    velocity = velocityTracker.calculateVelocity()
                    break
                }
                velocityTracker.addPointerInputChange(pointerInputChange)
            } while (!pointerInputChange.positionChangeConsumed())
            if (velocity != null) {
                // The test is strictly greater: x = 300 and y = -200 consumes the changes, but
                // equal magnitudes do not.
                if (velocity.x.absoluteValue > velocity.y.absoluteValue) {
                    pointerEvent.changes.forEach { pointerInputChange: PointerInputChange ->
                        pointerInputChange.consume()
                    }
                }
            }
        }
    }
    return modifier
}
