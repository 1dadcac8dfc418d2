/*
 * Supplies the constraint block for an element placed 7 dp below a horizontal barrier anchor and
 * stretched across the parent.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class AccountBarrierConstraints(
    private val accountBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(accountBarrier, margin = 7.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With start and end on the parent edges and no margins, fillToConstraints makes the width
        // equal the parent width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
