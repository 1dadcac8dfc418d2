/*
 * Wraps caller-supplied composable content and a Material checkbox into one full-width row,
 * exposed as an operator invoke so an instance is called like a composable function; checked,
 * enabled and the change callback are fixed at construction.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Menu item row: the content fills the left, the checkbox sits on the right.
class CheckBoxMenuItemContent(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives this inner row all width left after the checkbox is measured, and the
            // 8dp end padding keeps the content off the box.
            Row(
                modifier = Modifier.weight(1.0f).padding(end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                content()
            }
            // The new value is only forwarded; the box stays as it is until the caller builds an
            // instance with the new checked value.
            Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled)
        }
    }
}
