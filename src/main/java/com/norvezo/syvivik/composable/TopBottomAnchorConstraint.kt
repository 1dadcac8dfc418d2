/*
 * Constrains an element to the parent's start edge and spans it vertically between the anchor's
 * top and bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomAnchorConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With both vertical edges linked to the anchor, the element is centred on it.
        constrainAs.top.linkTo(anchor.top)
        constrainAs.bottom.linkTo(anchor.bottom)
    }
}
