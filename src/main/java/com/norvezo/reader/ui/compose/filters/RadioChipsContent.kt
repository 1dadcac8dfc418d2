package com.norvezo.reader.ui.compose.filters

import com.norvezo.common.model.dao.SearchType
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipsScope
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.stringResource

object RadioChipsContent {
    @Composable
    operator fun ChipsScope.invoke() {
        // The group ends come from the isFirst and isLast flags, not from call order. Adding a
        // chip means moving isLast by hand.
        Chip(SearchType.Contains, stringResource(R.string.meterlist_contains), isFirst = true, isLast = false)
        Chip(SearchType.StartsWith, stringResource(R.string.meterlist_starts_with), isFirst = false, isLast = false)
        Chip(SearchType.Equals, stringResource(R.string.meterlist_equals), isFirst = false, isLast = true)
    }
}
