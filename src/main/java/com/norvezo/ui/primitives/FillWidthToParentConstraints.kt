/*
 * Ties an element's end, top and bottom to its parent; it sets no start link.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthToParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Width comes from the linked anchors rather than from the content's own size.
            width = Dimension.fillToConstraints
        }
    }
}
