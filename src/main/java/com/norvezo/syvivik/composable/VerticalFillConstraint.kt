/*
 * Constraint lambda that pins an element to the parent's start and bounds it by a reference's top
 * and bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VerticalFillConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        constrainAs: ConstrainScope,
    ) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // With height unset, the element keeps its own height and sits centered between those
            // edges.
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
