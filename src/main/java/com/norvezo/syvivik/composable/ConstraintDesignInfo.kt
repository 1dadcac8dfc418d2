/*
 * Semantics block that assigns the given measurer to the receiver's designInfoProvider when the
 * semantics are built.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.r0_2

class ConstraintDesignInfo(
    private val measurer: r0_2,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
