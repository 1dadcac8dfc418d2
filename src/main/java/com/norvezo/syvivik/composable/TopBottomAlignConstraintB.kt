/*
 * Holds a child at the parent's start, vertically centred on an anchor through top and bottom
 * links, exactly as TopBottomAlignConstraint does.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomAlignConstraintB(val anchorState: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) = with(constraintLayoutScope) {
        start.linkTo(parent.start)
        top.linkTo(anchorState.top)
        bottom.linkTo(anchorState.bottom)
    }
}
