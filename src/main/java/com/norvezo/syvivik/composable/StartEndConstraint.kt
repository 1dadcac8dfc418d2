/*
 * Constrains a composable to start 20 dp after the anchor's end and to stretch to the parent's
 * end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartEndConstraint(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchorRef.end, 20.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints makes the width span exactly the gap between the two links instead of
        // wrapping the content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
