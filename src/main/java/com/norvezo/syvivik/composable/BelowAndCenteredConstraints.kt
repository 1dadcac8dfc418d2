/*
 * Places a composable 12dp below one reference and centers it horizontally on a second reference,
 * as a ConstraintLayout constrainAs block.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowAndCenteredConstraints(
    private val anchorAbove: ConstrainedLayoutReference,
    private val anchorCenter: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorAbove.bottom, margin = 12.dp)
        scope.centerHorizontallyTo(anchorCenter)
        // Preferred wrap content can shrink the width to fit the constraints, but the height
        // always wraps its content.
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.wrapContent
    }
}
