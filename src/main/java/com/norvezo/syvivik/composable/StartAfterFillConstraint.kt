/*
 * Spans a ConstraintLayout child from 20 dp past an anchor's end to the parent's end, the same
 * placement EndAlignFillConstraint and EndToStartFillConstraint give.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAfterFillConstraint(val anchorState: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) = with(constraintLayoutScope) {
        start.linkTo(anchorState.end, margin = 20.dp)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
