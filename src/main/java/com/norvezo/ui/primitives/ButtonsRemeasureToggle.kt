package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Flips the remeasure flag and marks the constraint set dirty
internal class ButtonsRemeasureToggle(
    private val `$remeasureRequesterState`: MutableState<Boolean>,
    private val `$constraintSet`: ConstraintSetForInlineDsl
) : () -> Unit {
  override operator fun invoke() {
    // Toggling guarantees a state change on every call, so readers of the flag always see an
    // update. Setting true would not change it twice.
    `$remeasureRequesterState`.value = !`$remeasureRequesterState`.value
    `$constraintSet`.knownDirty = true
  }
}
