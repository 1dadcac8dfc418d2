/*
 * Semantics block that sets the node's designInfoProvider to the supplied ConstraintLayout
 * Measurer, so readers of that semantics property reach the measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

@Suppress("JavaClassNamingConvention", "ClassName")
internal class SemanticsDesignInfo(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.designInfoProvider = measurer
    }
}
