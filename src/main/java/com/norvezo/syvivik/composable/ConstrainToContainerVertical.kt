/*
 * Supplies a constraint block that pins an item to the parent's start and vertically anchors it to
 * a container reference by linking its top and bottom to that reference's edges, all with zero
 * margins.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

private class ConstrainToContainerVertical(
    private val containerReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            /* anchor = */ constrainAs.parent.start,
            /* margin = */ 0.dp,
            /* goneMargin = */ 0.dp,
        )
        constrainAs.top.linkTo(
            /* anchor = */ containerReference.top,
            /* margin = */ 0.dp,
            /* goneMargin = */ 0.dp,
        )
        // No end link or width is set here, so the item keeps its own width; with top and bottom
        // both linked and the default height, it sits centered within the container's vertical
        // span.
        constrainAs.bottom.linkTo(
            /* anchor = */ containerReference.bottom,
            /* margin = */ 0.dp,
            /* goneMargin = */ 0.dp,
        )
    }
}
