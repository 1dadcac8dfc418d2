/*
 * A constrain block that begins an element 20 dp after the anchor's end and ends it at the
 * parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndOfAnchorFillConstraint(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(anchor.end, margin = 20.dp)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width to whatever space lies between those two links.
            width = Dimension.fillToConstraints
        }
    }
}
