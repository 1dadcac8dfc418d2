/*
 * Constraint block that puts an element 8.dp below scheduleDetailsTop, indented 63.dp from the
 * parent start, and stretches it to the parent end.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ScheduleDetailsConstraints(
    private val scheduleDetailsTop: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 63.dp)
        constrainAs.top.linkTo(scheduleDetailsTop, margin = 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The width is the parent width minus the 63.dp inset, so a 360.dp parent gives a 297.dp
        // element.
        constrainAs.width = Dimension.fillToConstraints
    }
}
