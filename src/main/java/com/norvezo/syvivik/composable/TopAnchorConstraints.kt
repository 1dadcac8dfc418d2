package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element 14dp below [topAnchorRef], centred between the parent's start and end
 * and linked to the parent's bottom, with a wrap-content width.
 */
class TopAnchorConstraints(val topAnchorRef: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With both top and bottom linked, the default bias centres the element between the
        // anchor's 14dp offset and the parent bottom.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(topAnchorRef, 14.dp)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.wrapContent
    }
}
