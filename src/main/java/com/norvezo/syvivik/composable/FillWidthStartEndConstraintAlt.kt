/*
 * Constraint block that starts the element 20 dp past anchorRef's end, links its end to the
 * parent's end, and sizes its width to fill that span.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthStartEndConstraintAlt(
    val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        val margin = 20.dp
        start.linkTo(anchorRef.end, margin = margin)
        end.linkTo(parent.end)
        // Without fillToConstraints the element would keep its content width and sit centred
        // between the two links.
        width = Dimension.fillToConstraints
    }
}
