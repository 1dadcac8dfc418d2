/*
 * Places an element 8 dp below the meterSectionTopLink anchor, spanning from a 63 dp start inset
 * to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class MeterSectionTopConstraints(
    private val meterSectionTopLink: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(meterSectionTopLink, margin = 8.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 63.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The width becomes the parent width minus 63 dp, e.g. 400 dp gives 337 dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
