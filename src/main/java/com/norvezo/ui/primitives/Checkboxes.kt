package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Checkboxes {
    /**
     * Checkbox followed by content, in a full-width row with 12dp spacing, centred vertically.
     * By default the content shows the title as a main title.
     */
    @Composable
    fun DefaultCheckbox(
        modifier: Modifier = Modifier,
        checked: Boolean,
        title: String,
        onCheckedChange: (Boolean) -> Unit,
        content: @Composable (String) -> Unit = { PrimitiveLabels.MainTitle(it) },
    ) {
        // The row always fills the width. The caller's modifier goes to the Checkbox, not to
        // the row.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked, onCheckedChange, modifier)
            content(title)
        }
    }

    /**
     * Display-only checkbox: with a null onCheckedChange it takes no input.
     */
    @Composable
    fun DefaultCheckboxDisplay(
        checked: Boolean,
        title: @Composable RowScope.() -> Unit,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked and unchecked box colours are onPrimary and the checkmark is primary.
            Checkbox(
                checked,
                null,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.onPrimary,
                    uncheckedColor = MaterialTheme.colorScheme.onPrimary,
                    checkmarkColor = MaterialTheme.colorScheme.primary,
                ),
            )
            title()
        }
    }
}
