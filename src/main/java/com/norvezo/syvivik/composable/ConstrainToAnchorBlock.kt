/*
 * Produces a ConstraintLayout block that pins a composable to the parent's start edge.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Top and bottom both link to the anchor, so the element is vertically centred on it.
 */
internal fun ConstrainToAnchorBlock(anchorReference: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        start.linkTo(parent.start)
        top.linkTo(anchorReference.top)
        bottom.linkTo(anchorReference.bottom)
    }
