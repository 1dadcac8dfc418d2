/*
 * Constraint block for a ConstraintLayout child that sits 4dp below the parent's top and ends 12dp
 * above topRef's top. It also aligns its start with startRef's start.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SyviVikConstraintsBlock(
    private val topRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            bottom.linkTo(topRef.top, margin = 12.dp)
            top.linkTo(parent.top, margin = 4.dp)
            start.linkTo(startRef.start)
            // Wraps content but may shrink to fit the constraints.
            width = Dimension.preferredWrapContent
        }
    }
}
