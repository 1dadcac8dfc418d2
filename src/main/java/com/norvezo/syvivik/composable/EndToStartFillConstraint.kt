/*
 * Stretches a ConstraintLayout child from 20 dp after an anchor's end to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndToStartFillConstraint(val anchorState: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) = with(constraintLayoutScope) {
        start.linkTo(anchorState.end, margin = 20.dp)
        end.linkTo(parent.end)
        // Without fill-to-constraints, the width would wrap its content and the child would sit
        // centred between the two links.
        width = Dimension.fillToConstraints
    }
}
