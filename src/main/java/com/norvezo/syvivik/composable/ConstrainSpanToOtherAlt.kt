/*
 * Supplies a constraint block that lines the element up with reference's row, starting at the
 * given other vertical anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainSpanToOtherAlt(
    private val reference: ConstrainedLayoutReference,
    private val other: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope){
        constrainAs.top.linkTo(reference.top)
        constrainAs.start.linkTo(other)
        // Linking both top and bottom to reference, with no margins or bias, centres the element
        // vertically within reference's height.
        constrainAs.bottom.linkTo(reference.bottom)
    }
}
