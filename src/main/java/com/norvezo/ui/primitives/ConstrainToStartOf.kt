/*
 * Constraint block that places a composable directly before another one: its end is linked to
 * startAnchor's start, its top and bottom to the parent's, and its height fills those constraints.
 * The untyped invoke casts its argument to ConstrainScope, throwing ClassCastException otherwise,
 * runs the typed invoke and returns Unit.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class ConstrainToStartOf(
    @JvmField val startAnchor: ConstrainedLayoutReference
) : Function1<Any, Any> {
    override fun invoke(scope: Any): Any {
        invoke(scope as ConstrainScope)
        return Unit
    }

    fun invoke(constrainAs: ConstrainScope) {
        val end = constrainAs.getEnd()
        val start = startAnchor.getStart()
        // Mask 6 keeps margin and goneMargin at their defaults.
        VerticalAnchorable.`linkTo_VpY3zN4$default`(
            end,
            start,
            0.0f,
            0.0f,
            6,
            null
        )
        HorizontalAnchorable.`linkTo_VpY3zN4$default`(
            constrainAs.getTop(),
            constrainAs.getParent().getTop(),
            0.0f,
            0.0f,
            6,
            null
        )
        HorizontalAnchorable.`linkTo_VpY3zN4$default`(
            constrainAs.getBottom(),
            constrainAs.getParent().getBottom(),
            0.0f,
            0.0f,
            6,
            null
        )
        // Set last, so the height spans from the parent's top to its bottom as linked above
        // instead of following the content.
        constrainAs.setHeight(Dimension.Companion.getFillToConstraints())
    }
}
