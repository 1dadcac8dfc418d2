/*
 * Renders the menu content in a column with FilteredMetersScaffoldScope; content must be non-null
 * when invoked.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class ThreeDotMenuContent(private val content: ComposeFunction3?){
    @Composable
    operator fun ColumnScope.invoke() {
        content!!(FilteredMetersScaffoldScope)
    }
}
