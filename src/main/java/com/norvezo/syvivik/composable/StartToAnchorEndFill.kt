/*
 * Places a composable 20dp after the anchor's end and stretches it to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartToAnchorEndFill(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end, 20.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
        // Without fillToConstraints the width would stay at its wrap-content size and sit centred
        // between the two links.
        scope.width = Dimension.fillToConstraints
    }
}
