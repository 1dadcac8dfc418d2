/*
 * Stretches a composable from 20dp after an anchor's end to the parent's end, so it takes the
 * remaining horizontal space.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndAlignedConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end, margin = 20.dp)
        scope.end.linkTo(scope.parent.end)
        // Both start and end are linked, which gives fillToConstraints a span to fill.
        scope.width = Dimension.fillToConstraints
    }
}
