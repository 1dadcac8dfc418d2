/*
 * Applies the same rules as the fill-height-to-reference constraints: start on the parent, top and
 * bottom on an anchor, and height stretched between them.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAlignedFillHeightConstraints(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
        // With no margins on either link, the resulting height matches the anchor's height
        // exactly.
        scope.height = Dimension.fillToConstraints
    }
}
