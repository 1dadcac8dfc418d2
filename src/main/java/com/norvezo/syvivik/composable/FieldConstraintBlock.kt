/*
 * Builds a reusable ConstraintLayout constrain block that lays a field out to the right of
 * previousRef and stretches it to the parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FieldConstraintBlock(
    private val previousRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(previousRef.end, margin = 20.dp)
            end.linkTo(parent.end)
            // Fills the space between both links instead of wrapping the content.
            width = Dimension.fillToConstraints
        }
    }
}
