/*
 * Pins a layout element to the parent's start edge and aligns it vertically with the anchor
 * element.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorVerticalConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Top and bottom are both linked to the anchor, so the element is centred on the anchor's
        // vertical span.
        constrainAs.top.linkTo(anchor.top)
        constrainAs.bottom.linkTo(anchor.bottom)
    }
}
