/*
 * Pins an element to the parent's start and centers it vertically on an anchor by linking its top
 * and bottom to the anchor's own edges.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBottomConstraint2(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
        }
    }
}
