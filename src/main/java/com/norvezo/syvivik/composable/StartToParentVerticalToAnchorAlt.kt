package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartToParentVerticalToAnchorAlt(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        // Linking both top and bottom to the anchor centres this vertically on it.
        p1.start.linkTo(p1.parent.start, 0.dp)
        p1.top.linkTo(anchor.top, 0.dp)
        p1.bottom.linkTo(anchor.bottom, 0.dp)
    }
}
