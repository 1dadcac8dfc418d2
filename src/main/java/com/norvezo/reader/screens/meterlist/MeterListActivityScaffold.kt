package com.norvezo.reader.screens.meterlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.norvezo.reader.compose.theme.NorvezoReaderTheme
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

/**
 * Scaffold of the filtered meter list: the filter app bar (topBar is its title; title and actions
 * sit left and right in its action row), the filter FAB and, below the drop-down filter panel, the
 * content. The state is provided to everything inside as LocalFilteredMetersState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilteredMetersScaffold(
    filteredMetersState: FilteredMetersState = remember { FilteredMetersState() },
    topBar: @Composable () -> Unit = { },
    actions: (@Composable RowScope.() -> Unit)? = null,
    title: (@Composable FilteredMetersScaffoldScope.() -> Unit)? = null,
    content: @Composable FilteredMetersScaffoldScope.() -> Unit = { },
) {
    // The floating action button side follows the reader configuration.
    val fabPosition = if (ReaderConfig.isFloatingActionButtonOnStartSide) FabPosition.Start else FabPosition.End
    CompositionLocalProvider(LocalFilteredMetersState provides filteredMetersState) {
        NorvezoReaderTheme(false) {
            Scaffold(
                topBar = { FilteredMetersScaffoldScope.AppBar(topBar, title, actions) },
                floatingActionButton = { FilteredMetersScaffoldScope.MetersBarFAB() },
                floatingActionButtonPosition = fabPosition,
                content = { FilteredMetersColumnContent(content, FilteredMetersScaffoldScope)(it) },
            )
        }
    }
}
