/*
 * Places an element 8 dp below historyIconImage, inset from both parent edges, with its width
 * filling the space between those insets.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HistoryIconConstraints(
    private val historyIconImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(historyIconImage.bottom, margin = 8.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 64.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 32.dp)
        // For a 360 dp wide parent the width resolves to 360 - 64 - 32 = 264 dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
