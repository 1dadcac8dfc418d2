/*
 * Places a ConstraintLayout child 12 dp below one reference and centred horizontally on another.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowCenteredConstraint(
    val aboveState: ConstrainedLayoutReference,
    val centeredState: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) = with(constraintLayoutScope) {
        top.linkTo(aboveState.bottom, margin = 12.dp)
        centerHorizontallyTo(centeredState)
        // Preferred wrap content keeps the wrapped width but lets the constraints shrink it when
        // space runs short.
        width = Dimension.preferredWrapContent
        height = Dimension.wrapContent
    }
}
