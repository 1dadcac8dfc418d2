/*
 * Constraint block that pins a composable to its parent's end, top and bottom edges and sets its
 * width to fillToConstraints, so the width comes from its horizontal links.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthConstraints : (ConstrainScope) -> Unit {
    override fun `invoke`(constraints: ConstrainScope){
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(constraints.parent.top)
        constraints.bottom.linkTo(constraints.parent.bottom)
        constraints.width = Dimension.fillToConstraints
    }
}
