/*
 * Draws four fixed pill chips into the chips scope on which the object's invoke operator is
 * called. Only the first chip is selected, and only the last is enabled.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import com.norvezo.reader.R

object ChipsSingletons {
    @Composable
    operator fun ChipsScope.invoke(){
        // The ids run from 1 to 4, so each chip has its own id.
        Chip(id = 1, title = "Unread", type = ChipType.Pill, iconId = R.drawable.mark_as_unread,      selected = true,  enabled = false)
        Chip(id = 2, title = "Read", type = ChipType.Pill, iconId = R.drawable.mark_as_read,  selected = false,  enabled = false)
        Chip(id = 3, title = "Skip", type = ChipType.Pill, iconId = R.drawable.mark_as_skip,  selected = false,  enabled = false)
        Chip(id = 4, title = "Skip retain", type = ChipType.Pill, iconId = R.drawable.clear_all_skipped,  selected = false,  enabled = true)
    }
}
