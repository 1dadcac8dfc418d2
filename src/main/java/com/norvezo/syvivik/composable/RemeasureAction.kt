@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

@Suppress("JavaClassNamingConvention", "ClassName")
internal class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    /**
     * Toggling, instead of setting true, changes the value on every call, so a repeated request is
     * never lost as a no-op write.
     */
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        // flipping the state requests a remeasure; the constraint set is marked dirty
        // so that it is applied again
        constraintSet.knownDirty = true
    }
}
