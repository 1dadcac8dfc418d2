/*
 * Constraint block for constrainAs: it places an element 20 dp after the anchor's end and runs it
 * to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LinkToStartConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The qualified this reaches the class's anchor from inside the ConstrainScope apply
            // block.
            start.linkTo(this@LinkToStartConstraints.anchor.end, margin = 20.dp)
            end.linkTo(parent.end)
            // fillToConstraints stretches the width across the gap between both links instead of
            // wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}
