/*
 * Shows one option in a single-select dropdown by passing its id, title, selected and enabled
 * flags to the shared dropdown menu item.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.Composable
import com.norvezo.domain.ISelectOption

@Composable
fun SingleSelectItem(
    option: ISelectOption?,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // A null option yields an empty id and an empty title, so a row still renders.
    Select.LargeDropdownMenuItem(
        option?.selectionId ?: "",
        option?.title ?: "",
        isSelected,
        isEnabled,
        content,
        onClick
    )
}
