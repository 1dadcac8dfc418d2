/*
 * Constraint lambda placing an element between an anchor's end and the parent's end, stretching it
 * across that gap.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraints for any fields attached to the right of an anchor */
internal class ConstrainStartToAnchorEnd(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(anchor.end, margin = 20.dp)
        end.linkTo(parent.end)
        // Width spans from 20 dp past the anchor up to the parent's end, regardless of content
        // size.
        width = Dimension.fillToConstraints
    }
}
