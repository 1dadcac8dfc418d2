/*
 * Constraint block that stretches a composable between the parent's start and end, 14 dp below the
 * given anchor, with its bottom linked to the parent's bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainedAnchorLayout(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope
    ) {

        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(anchor, 14.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // With both sides linked and a wrap-content width, the element is centred between the
        // parent edges instead of filling the width.
        constrainAs.width = Dimension.wrapContent
    }
}
