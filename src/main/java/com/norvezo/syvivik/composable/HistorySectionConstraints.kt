/*
 * Constraint block for an element that sits to the left of historySection, 4.dp below the history
 * title barrier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class HistorySectionConstraints(
    private val historyTitleBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val historySection: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(historyTitleBarrier, margin = 4.dp)
        // Start and end are both linked but no width is set, so the element keeps its content
        // width and is centered between the parent start and historySection's start.
        constrainAs.end.linkTo(historySection.start)
    }
}
