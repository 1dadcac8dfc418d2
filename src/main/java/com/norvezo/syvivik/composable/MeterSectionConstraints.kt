/*
 * Constrains an element between the parent's start and meterSection's start, linked 8 dp below
 * meterSectionTopLink and vertically centered on meterSection.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class MeterSectionConstraints(
    private val meterSectionTopLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val meterSection: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(meterSectionTopLink, margin = 8.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(meterSection.start)
        // Vertical centering ties this element's top and bottom to meterSection's, so it lines up
        // with that section.
        constrainAs.centerVerticallyTo(meterSection)
    }
}
