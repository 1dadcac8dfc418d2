/*
 * Constraint block that links a composable's end to its parent's end and its top and bottom to the
 * parent's top and bottom, then sets its width to fill its constraints. The untyped invoke casts
 * its argument to ConstrainScope, so any other argument throws ClassCastException, runs the typed
 * invoke and returns Unit.
 */
package com.norvezo.ui.primitives

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object ConstrainFillParent : Function1<Any, Any> {
    override fun invoke(scope: Any): Any {
        invoke(scope as ConstrainScope)
        return Unit
    }

    fun invoke(constrainAs: ConstrainScope) {
        val end1 = constrainAs.getEnd()
        val end2 = constrainAs.getParent().getEnd()
        // Mask 6 keeps margin and goneMargin at their defaults.
        VerticalAnchorable.`linkTo_VpY3zN4$default`(
            end1,
            end2,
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
        // With fillToConstraints the width comes from the horizontal links set on the scope rather
        // than from the content's own size.
        constrainAs.setWidth(Dimension.Companion.getFillToConstraints())
    }
}
