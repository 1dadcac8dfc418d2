/*
 * Supplies a reusable ConstraintLayout constraint block: the item starts 20.dp after the target's
 * end, ends at the parent's end, and stretches to fill that span.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainStartToEndLink(
    private val targetReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            /* anchor = */ targetReference.end,
            /* margin = */ 20.dp,
            /* goneMargin = */ 0.dp,
        )
        constrainAs.end.linkTo(
            /* anchor = */ constrainAs.parent.end,
            /* margin = */ 0.dp,
            /* goneMargin = */ 0.dp,
        )
        // Without fillToConstraints the width stays wrap-content, and the two horizontal links
        // would only center the item between them.
        constrainAs.width = Dimension.fillToConstraints
    }
}
