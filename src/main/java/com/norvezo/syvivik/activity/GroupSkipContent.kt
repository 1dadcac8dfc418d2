/*
 * Composes the group skip controls inside a CoreUiSurface and holds the chosen option in
 * remembered state.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import theme.CoreUiSurface

/**
 * Box content that remembers the selected skip option, starting at [SkipOption.SKIP_ALL].
 */
internal object GroupSkipContent {
    @Composable
    internal fun BoxScope.GroupSkipContentBox() {
        // Remembered state survives recomposition but not leaving the composition, so it restarts
        // at SKIP_ALL each time the box re-enters.
        val selectedOption = remember { mutableStateOf(SkipOption.SKIP_ALL) }
        CoreUiSurface {
            GroupSkipControls(selectedOption)
        }
    }
}
