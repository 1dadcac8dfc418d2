/*
 * Supplies a ConstraintLayout constraint block that, when condition is true, stacks the element
 * 5dp below reference from the parent's start, and otherwise aligns its top with reference's top,
 * starting at startAnchor.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConditionalBelowFillWidth(
    private val condition: Boolean,
    private val reference: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {

        if (condition) {
            top.linkTo(reference.bottom, margin= 5.dp)
            start.linkTo(constrainAs.parent.start)
        } else {
            top.linkTo(reference.top)
            start.linkTo(startAnchor)
        }

        end.linkTo(parent.end, margin = 20.dp)
        // fillToConstraints stretches the width from whichever start link was chosen to 20dp
        // before the parent's end.
        width = Dimension.fillToConstraints
    }

}
