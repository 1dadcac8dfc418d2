/*
 * Constraint lambda that keeps an element at the parent's start, level with a given anchor.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AlignToAnchorVertically(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        // Linking both edges centers the element vertically on the anchor.
        top.linkTo(anchor.top)
        bottom.linkTo(anchor.bottom)
    }
}
