/*
 * Constraint block that places an element 7.dp below the meter barrier and stretches it across the
 * full parent width.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class MeterBlockConstraints(
    private val meterBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(meterBarrier, margin = 7.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Without fillToConstraints, the width would wrap the content and the element would be
        // centered between the parent edges instead of spanning them.
        constrainAs.width = Dimension.fillToConstraints
    }
}
