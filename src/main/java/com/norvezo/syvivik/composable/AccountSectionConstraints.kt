/*
 * Constrains an element that starts at the parent's start edge, ends at accountSection's start and
 * is vertically centered on accountSection.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AccountSectionConstraints(
    private val detailsTitle: ConstrainedLayoutReference,
    private val accountSection: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(detailsTitle.bottom, margin = 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Ending at accountSection's start places this element in the space to the left of that
        // section.
        constrainAs.end.linkTo(accountSection.start)
        constrainAs.centerVerticallyTo(accountSection)
    }
}
