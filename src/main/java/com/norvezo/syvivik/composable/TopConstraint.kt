/*
 * Constraint block for ConstraintLayout that places a view horizontally between the parent's edges
 * and vertically from a given anchor down to the parent's bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Links the top of the view to the HorizontalAnchor supplied
 */
class TopConstraint(val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        // Keeps a 14 dp gap below the anchor.
        constraint.top.linkTo(topAnchor, 14.dp)
        constraint.end.linkTo(constraint.parent.end)
        constraint.bottom.linkTo(constraint.parent.bottom)
        // With both start and end linked, wrapContent keeps the view at its own width, placed
        // between the parent's edges rather than stretched to them.
        constraint.width = Dimension.wrapContent
    }
}
