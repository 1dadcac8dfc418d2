package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpinnerConstraints(
    private val anchorTop: ConstrainedLayoutReference,
    private val anchorStart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        // Bottom sits 12dp above the anchor and top 4dp below the parent, so the spinner fills
        // that gap.
        c.bottom.linkTo(anchorTop.top, margin = 12.dp)
        c.top.linkTo(c.parent.top, margin = 4.dp)
        c.start.linkTo(anchorStart.start)
        // Wraps its content but may shrink to fit between the links.
        c.width = Dimension.preferredWrapContent
    }
}
