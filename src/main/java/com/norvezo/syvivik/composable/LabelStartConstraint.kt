/*
 * Constraint block that starts a label 20dp past an anchor's end and stretches it to the parent's
 * end, using fillToConstraints so its width is exactly the space between those links.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class LabelStartConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor.end, margin = 20.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
