/*
 * Constraint block with the same links as LabelStartConstraint: it starts 20dp past the anchor's
 * end, ends at the parent's end, and fills the width between them.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class StartToEndConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor.end, margin = 20.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
