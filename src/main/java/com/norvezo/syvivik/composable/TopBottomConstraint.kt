/*
 * Pins the element to the parent's start and links its top and bottom to anchorRef's edges, so it
 * is centred vertically on that anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomConstraint(
    val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        start.linkTo(parent.start)
        top.linkTo(anchorRef.top)
        bottom.linkTo(anchorRef.bottom)
    }
}
