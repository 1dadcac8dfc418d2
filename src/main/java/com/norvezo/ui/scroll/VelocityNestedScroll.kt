package com.norvezo.ui.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Consumes any horizontal scroll and fling left over by the children.
object VelocityNestedScroll : NestedScrollConnection {

    /**
     * Takes the horizontal fling velocity the children left over as consumed, so parents only ever
     * see the vertical part.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val x = available.x
        // A zero x maps to Velocity.Zero, so nothing is claimed when there is no horizontal
        // velocity.
        return if (x == 0f) Velocity.Zero else Velocity(x, 0f)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val x = available.x
        // This rebuilds the Offset with y set to 0, so available (12.5, -3) is consumed as (12.5,
        // 0).
        return if (x == 0f) Offset.Zero else Offset(x, 0f)
    }
}
