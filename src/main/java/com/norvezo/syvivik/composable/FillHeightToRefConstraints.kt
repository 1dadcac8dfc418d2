package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillHeightToRefConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        // Top and bottom both follow the anchor, so the element spans exactly the anchor's height.
        c.top.linkTo(anchor.top)
        c.bottom.linkTo(anchor.bottom)
        c.height = Dimension.fillToConstraints
    }
}
