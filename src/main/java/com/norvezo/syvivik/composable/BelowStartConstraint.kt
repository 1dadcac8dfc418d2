/*
 * Constraint block for a ConstraintLayout child that sits above one reference, aligns its start
 * with another reference, and wraps its content width.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowStartConstraint(
    private val above: ConstrainedLayoutReference,
    private val startAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(above.top, margin = 12.dp)
            // Because both top and bottom are linked, the element is held between 4dp below the
            // parent's top and 12dp above the top of above.
            top.linkTo(parent.top, margin = 4.dp)
            start.linkTo(startAnchor.start)
            width = Dimension.preferredWrapContent
        }
    }
}
