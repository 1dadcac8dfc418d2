/*
 * Places a menu item's content in a row that takes the leftover width, with a Switch at the end
 * that shows checked.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SwitchMenuItemContent(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val content: @Composable RowScope.() -> Unit
) {
    @Composable
    fun invoke(scope: RowScope) {
        Row(
            modifier = with(scope) {
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = content
        )
        // checked comes from the caller, who must update it in onCheckedChange for the toggle to
        // move.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
