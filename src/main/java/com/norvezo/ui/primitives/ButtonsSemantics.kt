package com.norvezo.ui.primitives

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.N0_2
import androidx.constraintlayout.compose.r0_2

// Exposes the measurer as design info provider in the semantics
internal class ButtonsSemantics(private val `$measurer`: r0_2) : (SemanticsPropertyReceiver) -> Unit {
  override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    // The measurer used for measuring is attached to this layout's semantics receiver.
    N0_2.setDesignInfoProvider(receiver, `$measurer`)
  }
}
