/*
 * Declares four fixed pill chips with ids 1 to 4, each pairing a label with its own icon, where
 * only Unread starts out selected.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import com.norvezo.reader.R

internal val RadioChipsContent: @Composable ChipsScope.() -> Unit = {
    Chip(1, "Unread", type = ChipType.Pill, isSelected = true, iconResource = R.drawable.ic_baseline_radio_button_unchecked_24)
    Chip(2, "Read", type = ChipType.Pill, iconResource = R.drawable.ic_circle_in_circle)
    Chip(3, "Skip", type = ChipType.Pill, iconResource = R.drawable.ic_lock)
    Chip(4, "Skip retain", type = ChipType.Pill, iconResource = R.drawable.ic_free_photo)
}
