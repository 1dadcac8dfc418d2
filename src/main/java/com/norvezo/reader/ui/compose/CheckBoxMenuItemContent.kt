/*
 * Builds a row-scoped composable lambda for a menu item. The caller's content sits in a weighted
 * inner Row that takes the leftover width, and a Checkbox follows at the end.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This returns the lambda instead of drawing anything, so it must be invoked inside a RowScope,
 * which Modifier.weight(1f) needs.
 */
fun CheckBoxMenuItemContent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
): @Composable RowScope.() -> Unit = {
    // The content takes the remaining width, followed by the checkbox.
    Row(
        Modifier.weight(1f).padding(end = 8.dp),
        Arrangement.Start, Alignment.Top
    ) {
        // run the content with this scope
        content()
    }
    Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled)
}
