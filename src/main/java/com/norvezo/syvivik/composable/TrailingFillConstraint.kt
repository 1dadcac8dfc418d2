/*
 * Builds a constraint block that places a composable 20.dp after an anchor and stretches it to the
 * parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * fillToConstraints sets the width to whatever space the two links leave.
 */
internal fun TrailingFillConstraint(anchorReference: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        start.linkTo(anchorReference.end, margin = 20.dp)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
