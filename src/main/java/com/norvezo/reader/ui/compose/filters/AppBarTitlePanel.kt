package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Returns a composable that fills the available space with a column tagged ACTIVITY-TITLE-PANEL
 * for tests. The column spaces its children evenly, aligns them to the start, and renders the
 * given content through _FilteredMetersTitle.
 */
fun AppBarTitlePanel(content: @Composable () -> Unit): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ACTIVITY-TITLE-PANEL"),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        FilteredMetersScaffoldScope._FilteredMetersTitle (content)
    }
}
