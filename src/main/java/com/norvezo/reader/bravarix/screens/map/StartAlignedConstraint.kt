/*
 * A constraint block that aligns an element's start edge with the anchor's start and places it
 * above the anchor, ControlsSpacing apart.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAlignedConstraint(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor.start)
        constrainAs.bottom.linkTo(anchor.top, margin = ControlsSpacing)
    }
}
