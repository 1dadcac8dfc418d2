/*
 * Pins an element to the parent's start and, by linking its top and bottom to the anchor's,
 * centres it vertically on the anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAndVerticalAnchorConstraint(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
        }
    }
}
