package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links start and end to the parent and fills the width between them.
 */
object ConstraintsBuilder : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Without fillToConstraints the content would keep its own width and sit centred between
        // the two links.
        constrainScope.width = Dimension.fillToConstraints
    }
}
