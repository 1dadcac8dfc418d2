/*
 * Pins a composable to the parent's start and links top and bottom to the reference's, centring it
 * vertically at the default bias.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainVerticalWithinRef(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
   override fun invoke(constrainAs: ConstrainScope) {
      constrainAs.start.linkTo(constrainAs.parent.start)
      constrainAs.top.linkTo(reference.top)
      constrainAs.bottom.linkTo(reference.bottom)
   }
}
