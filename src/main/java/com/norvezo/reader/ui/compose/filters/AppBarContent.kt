/*
 * Wraps a filter button and a menu button so that, invoked in a row scope, they render through
 * FilteredMetersScaffoldScope._FilteredMetersActionButtons.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class AppBarContent(private val filterButton: ComposeFunction3, private val menuButton: ComposeFunction3) {
    @Composable
    operator fun RowScope.invoke() = FilteredMetersScaffoldScope._FilteredMetersActionButtons(filterButton = filterButton, menuButton = menuButton)
}
