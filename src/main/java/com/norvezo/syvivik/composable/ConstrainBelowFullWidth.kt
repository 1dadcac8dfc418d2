/*
 * Supplies a constraint block that puts the element 20dp below reference, with its start and end
 * linked to the parent's edges, so it is centred horizontally.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowFullWidth(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(reference.bottom, margin = 20.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

}
