/*
 * Centers an element horizontally by linking its start and end to the parent's edges.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope

object CenterHorizontallyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
