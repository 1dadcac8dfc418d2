/*
 * Anchors a layout element to the parent's start edge and vertically centres it between the top
 * and bottom of a given anchor reference.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorConstraintBlock(val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Links the element's start to the parent, and its top and bottom to the anchor.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
        }
    }
}
