/*
 * Supplies an empty composable that can be passed where a RowScope slot lambda is expected.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ScaffoldContent {
    @Composable
    operator fun invoke(defaultTopScaffold: RowScope) {
        // Draws nothing
    }
}
