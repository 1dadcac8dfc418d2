/*
 * Shows an app-bar funnel button whose click switches the filtered-meters state, taken from the
 * composition local, into its expanded filter mode.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState
import com.norvezo.reader.ui.compose.AppBarButton

@Composable
fun FilterButton() {
    val state = LocalFilteredMetersState.current
    // The click lambda is remembered keyed on that state, so it is rebuilt only when a different
    // state object is provided.
    AppBarButton(
        icon = painterResource(id = R.drawable.ic_filters_funnel_list),
        false,
        modifier = Modifier.testTag("FILTER-BTN"),
        onClick = remember(state) { { state.filterMode = FilteredMetersState.FilterMode.FilterExpanded } }
    )
}
