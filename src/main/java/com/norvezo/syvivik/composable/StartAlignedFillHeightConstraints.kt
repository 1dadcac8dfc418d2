package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAlignedFillHeightConstraints(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        // Height comes from the anchor's top and bottom, and the start is pinned to the parent.
        c.top.linkTo(anchor.top)
        c.bottom.linkTo(anchor.bottom)
        c.height = Dimension.fillToConstraints
    }
}
