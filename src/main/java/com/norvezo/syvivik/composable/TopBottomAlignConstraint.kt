/*
 * Pins a child to the parent's start and centres it vertically on an anchor by linking its top and
 * bottom to the anchor's.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomAlignConstraint(val anchorState: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) = with(constraintLayoutScope) {
        start.linkTo(parent.start)
        top.linkTo(anchorState.top)
        bottom.linkTo(anchorState.bottom)
    }
}
