/*
 * Constraint block that places the element 20 dp after anchorRef's end edge, ends it at the
 * parent's end, and stretches its width across the span between them.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthStartEndConstraint(
    val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        val margin = 20.dp
        start.linkTo(anchorRef.end, margin = margin)
        end.linkTo(parent.end)
        // fillToConstraints makes the width follow both links instead of the content size, so the
        // element is not just centred between them.
        width = Dimension.fillToConstraints
    }
}
