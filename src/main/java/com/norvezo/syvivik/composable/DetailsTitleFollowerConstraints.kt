/*
 * Places an element 10 dp under detailsTitle and stretches it horizontally between insets from
 * both parent edges.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DetailsTitleFollowerConstraints(
    private val detailsTitle: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(detailsTitle.bottom, margin = 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 64.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 8.dp)
        // fillToConstraints sets the width to the parent width minus the 64 dp start and 8 dp end
        // margins, e.g. 360 dp minus 72 gives 288 dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
