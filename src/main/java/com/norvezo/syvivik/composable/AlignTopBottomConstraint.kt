/*
 * Constraint lambda that pins an element to the parent's start and links its top and bottom to the
 * anchor's, centering it vertically on the anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AlignTopBottomConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
    }
}
