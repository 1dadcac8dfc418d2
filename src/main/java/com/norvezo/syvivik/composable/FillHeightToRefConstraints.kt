/*
 * Pins a composable to the parent's start and stretches it vertically between the top and bottom
 * of an anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillHeightToRefConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
        // Both vertical edges link to the anchor with no margins, so the height equals the
        // anchor's height.
        scope.height = Dimension.fillToConstraints
    }
}
