/*
 * Applies the same constraints as the plain variant: the parent's start, with top and bottom
 * linked to the anchor's, so the two share one vertical centre line.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartToParentVerticalToAnchorAlt(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.top.linkTo(anchor.top, 0.dp)
        scope.bottom.linkTo(anchor.bottom, 0.dp)
    }
}
