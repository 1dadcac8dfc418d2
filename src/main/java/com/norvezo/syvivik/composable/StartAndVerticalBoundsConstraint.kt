/*
 * A constrain block that aligns an element with the parent's start edge and vertically centres it
 * between the anchor's top and bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAndVerticalBoundsConstraint(
    val anchor: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
        }
    }
}
