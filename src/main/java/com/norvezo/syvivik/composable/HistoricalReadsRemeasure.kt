package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class HistoricalReadsRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,

    ) : () -> Unit {

    override operator fun invoke() {
        // Flipping the flag always writes a different value, so readers of this state, such as the
        // measure policy, are invalidated.
        val currentInvalidates = remeasureRequesterState.value
        remeasureRequesterState.value = !currentInvalidates
        // Mark the constraint set as dirty so it is rebuilt on the next measure
        constraintSet.knownDirty = true
    }
}
