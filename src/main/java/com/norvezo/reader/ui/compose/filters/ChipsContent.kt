/*
 * Renders one chip per MeterTextField value, labelled with its localized string resource.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvezo.common.filters.MeterTextField
import com.norvezo.reader.ui.compose.ChipsScope

import androidx.compose.ui.res.stringResource

object ChipsContent {
    @Composable
    operator fun ChipsScope.invoke() {
        val list = MeterTextField.values()
        // Only the first chip rounds its start and only the last its end; a single value rounds
        // both.
        list.forEachIndexed { index, it ->
            Chip(it, stringResource(it.localizedName), Modifier, startRounded = index == 0, endRounded = index == list.lastIndex)
        }
    }
}
