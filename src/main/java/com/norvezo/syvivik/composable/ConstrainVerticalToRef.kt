/*
 * Reusable constraint block pinning a composable to the parent's start and vertically centring it
 * on the reference's top and bottom.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainVerticalToRef(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
   override fun invoke(constrainAs: ConstrainScope) {
      constrainAs.start.linkTo(constrainAs.parent.start)
      constrainAs.top.linkTo(reference.top)
      constrainAs.bottom.linkTo(reference.bottom)
   }
}
