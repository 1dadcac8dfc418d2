package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartToAnchorEndFillFooter(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        // Starts 20dp after the anchor's end and stretches to the parent's end.
        p1.start.linkTo(anchor.end, 20.dp)
        p1.end.linkTo(p1.parent.end, 0.dp)
        // Without fillToConstraints the width would wrap content rather than span the gap.
        p1.width = Dimension.fillToConstraints
    }
}
