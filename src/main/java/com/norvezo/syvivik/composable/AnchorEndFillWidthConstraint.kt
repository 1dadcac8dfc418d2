/*
 * Gives a ConstraintLayout constrain block that starts an element 20 dp past the anchor's end and
 * stretches it to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AnchorEndFillWidthConstraint(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(anchor.end, margin = 20.dp)
            end.linkTo(parent.end)
            // The width fills exactly the gap between both links.
            width = Dimension.fillToConstraints
        }
    }
}
