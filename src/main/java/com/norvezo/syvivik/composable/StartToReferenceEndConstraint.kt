/*
 * Constraint lambda that places an element 20 dp after a reference's end and stretches it to the
 * parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartToReferenceEndConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        constrainAs: ConstrainScope,
    ) {
        with(constrainAs) {
            start.linkTo(reference.end, 20.dp)
            end.linkTo(parent.end)
            // The width exactly spans the gap between the two links, so it narrows as the
            // reference widens.
            width = Dimension.fillToConstraints
        }
    }
}
