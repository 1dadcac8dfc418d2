/*
 * Constraint block for an element placed to the left of scheduleSection, below scheduleDetailsTop,
 * and vertically centered on that section.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ScheduleSectionConstraints(
    private val scheduleDetailsTop: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val scheduleSection: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(scheduleDetailsTop, margin = 8.dp)
        constrainAs.end.linkTo(scheduleSection.start)
        // centerVerticallyTo links this element's top and bottom to scheduleSection's top and
        // bottom. This keeps an icon and the taller section aligned on a shared midline.
        constrainAs.centerVerticallyTo(scheduleSection)
    }
}
