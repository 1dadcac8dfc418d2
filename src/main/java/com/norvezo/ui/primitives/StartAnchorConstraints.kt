/*
 * Constraint block that places a composable so its end meets the anchor's start. It spans the
 * parent's height through top and bottom links with fillToConstraints, and leaves its start and
 * width unset.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAnchorConstraints(
    val startAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope){
        constraints.end.linkTo(startAnchor.start)
        constraints.top.linkTo(constraints.parent.top)
        constraints.bottom.linkTo(constraints.parent.bottom)
        constraints.height = Dimension.fillToConstraints
    }
}
