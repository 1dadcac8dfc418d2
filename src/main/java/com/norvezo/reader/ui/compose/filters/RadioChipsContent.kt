package com.norvezo.reader.ui.compose.filters

import com.norvezo.common.model.dao.SearchType
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipsScope
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.stringResource

object RadioChipsContent {
    @Composable
    operator fun ChipsScope.invoke() {
        // The group ends come from the startRounded and endRounded flags, not from call order.
        // Adding a chip means moving endRounded by hand.
        Chip(SearchType.Contains, stringResource(R.string.meterlist_contains), startRounded = true, endRounded = false)
        Chip(SearchType.StartsWith, stringResource(R.string.meterlist_starts_with), startRounded = false, endRounded = false)
        Chip(SearchType.Equals, stringResource(R.string.meterlist_equals), startRounded = false, endRounded = true)
    }
}
