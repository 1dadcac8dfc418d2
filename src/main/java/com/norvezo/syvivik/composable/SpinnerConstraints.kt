/*
 * Places a composable above one reference and aligns it with the start of another, bounded above
 * by the parent's top.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpinnerConstraints(
    private val anchorTop: ConstrainedLayoutReference,
    private val anchorStart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // It has links on both vertical sides, a 12dp gap below and 4dp above, and wrap-content
        // height by default, so it sits centered between those bounds.
        scope.bottom.linkTo(anchorTop.top, margin = 12.dp)
        scope.top.linkTo(scope.parent.top, margin = 4.dp)
        scope.start.linkTo(anchorStart.start)
        scope.width = Dimension.preferredWrapContent
    }
}
