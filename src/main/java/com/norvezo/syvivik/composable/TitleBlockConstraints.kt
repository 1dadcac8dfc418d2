/*
 * Constraint block that insets an element 18.dp from the parent start and keeps it 12.dp below the
 * parent top and 12.dp above the title bottom barrier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class TitleBlockConstraints(
    private val titleBottomBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 18.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 12.dp)
        // Top and bottom are both linked with no height set, so the element keeps its content
        // height and is centered in any extra space between the two anchors.
        constrainAs.bottom.linkTo(titleBottomBarrier, margin = 12.dp)
    }
}
