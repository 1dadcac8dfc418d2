/*
 * Holds one reusable chips-scope lambda that adds four pill chips, with ids one to four.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import com.norvezo.reader.R

/**
 * Each chip pairs its id with a label and drawable. Only Unread passes true as the seventh
 * argument.
 */
internal val readStatusChips: @Composable (ChipsScope<Int>.() -> Unit) = { Chip(1, "Unread", null, ChipType.Pill, R.drawable.read_unread, false, true, false)
                Chip(2, "Read", null, ChipType.Pill, R.drawable.read_read, false, false, false)
                Chip(3, "Skip", null, ChipType.Pill, R.drawable.read_skip, false, false, false)
                Chip(4, "Skip retain", null, ChipType.Pill, R.drawable.skip_retain, false, false, false)
            }
