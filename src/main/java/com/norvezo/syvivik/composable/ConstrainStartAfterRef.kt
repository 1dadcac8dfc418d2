/*
 * Reusable constraint block placing a composable 20 dp past the reference's end, stretched to the
 * parent's end.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainStartAfterRef(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
   override fun invoke(constrainAs: ConstrainScope) {
      constrainAs.run {
         start.linkTo(reference.end, margin = 20.dp)
         end.linkTo(parent.end)
         // Width fills exactly the space between the two links.
         width = Dimension.fillToConstraints
      }
   }
}
