/*
 * Supplies a constraint block that puts the element 5dp below reference at the parent's start; no
 * end or width is set, so its own width is kept.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowStartAlt(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope){
        constrainAs.top.linkTo(reference.bottom, margin= 5.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }

}
