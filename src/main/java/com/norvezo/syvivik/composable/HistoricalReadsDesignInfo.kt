/*
 * Builds a semantics block that assigns the given measurer as the node's designInfoProvider, for
 * use in a semantics modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.r0_2

fun historicalReadsDesignInfo(
    measurer: r0_2
) = object : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(sem: SemanticsPropertyReceiver) {
        sem.designInfoProvider = measurer
    }
}
