/*
 * Ends an element at the anchor's start and stretches it between the parent's top and bottom.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Places the element before [anchor] and stretches it to the parent's height. */
class StartAnchoredFillHeightConstraints(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Reads anchor on each call, so one instance can constrain several elements against the same
     * reference.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            end.linkTo(anchor.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Height is sized from the top and bottom links, not from the content.
            height = Dimension.fillToConstraints
        }
    }
}
