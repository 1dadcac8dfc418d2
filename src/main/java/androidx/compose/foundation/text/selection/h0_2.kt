/*
 * Starts a selection at a pointer position. The clamped position is mapped through sm.a, and only
 * when the result is specified is the selection updated, focus requested and the toolbar hidden.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.input.internal.coerceIn
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates

class h0_2(private val manager: SelectionManager) : Function4<Boolean, LayoutCoordinates, Offset, F_2, Unit> {

    override fun invoke(touchMode: Boolean, coordinates: LayoutCoordinates, position: Offset, adjustment: F_2) {
        val boundsSize = coordinates.size
        val layoutBounds = Rect(
            0.0f,
            0.0f,
            boundsSize.width.toFloat(),
            boundsSize.height.toFloat(),
        )
        // containsInclusive keeps border points as they are, and points outside are clamped. For
        // example, (120, -5) in a 100 by 40 layout becomes (100, 0).
        val clampedPos = if (layoutBounds.containsInclusive(position)) position else position.coerceIn(layoutBounds)
        val sm = manager
        val anchor = sm.a(coordinates, clampedPos)
        if (anchor.isSpecified) {
            sm.setInTouchMode(touchMode)
            sm.v = null
            sm.updateSelection(anchor, Offset.Unspecified, false, adjustment)
            sm.i.requestFocus()
            sm.showToolbar = false
            sm.w = true
        }
    }
}
