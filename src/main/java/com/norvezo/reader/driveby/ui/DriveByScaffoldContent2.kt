/*
 * Lays out the drive-by screen as a bottom-sheet scaffold with a top app bar, a hidden sheet
 * holding the map settings, and the caller's main content. The top bar is built from the caller's
 * title, navigation icon and actions. The same filtersScope is handed to the navigation icon, the
 * actions and the main content. The padding the scaffold computes is passed back to the caller
 * whenever it changes.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriveByActivityScaffold(
    filtersScope: FilteredMetersScaffoldScope,
    mapSettings: MapSettingsParameters,
    title: @Composable () -> Unit,
    navigationIcon: @Composable (FilteredMetersScaffoldScope) -> Unit,
    actions: @Composable (FilteredMetersScaffoldScope) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    mainContent: @Composable (FilteredMetersScaffoldScope) -> Unit,
    onContentPaddingChanged: (PaddingValues) -> Unit,
    contentAlignment: Alignment,
) {
    val scaffoldState = rememberBottomSheetScaffoldState()
    // An anonymous NestedScrollConnection with no overrides consumes nothing, so scroll deltas
    // pass through unchanged; remember keeps one instance across recompositions.
    val slowOutQuickInScrollConnection = remember { object : NestedScrollConnection {} }

    // A peek height of zero means the collapsed sheet takes no visible space.
    BottomSheetScaffold(
        sheetPeekHeight = Dp(0f),
        sheetTonalElevation = Dp(8f),
        modifier = Modifier.nestedScroll(slowOutQuickInScrollConnection),
        // The bottom sheet holds the map settings
        sheetContent = {
            GisSettingsRenderer(mapSettings = mapSettings)
        },
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { navigationIcon(filtersScope) },
                actions = { actions(filtersScope) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { padding ->
            LaunchedEffect(padding) { onContentPaddingChanged(padding) }
            Box(
                modifier = Modifier.padding(padding),
                contentAlignment = contentAlignment
            ) {
                // Content sits inside the scaffold padding, so it starts below the top bar and is
                // placed by contentAlignment. The effect keyed on padding reports that padding
                // once per distinct value, not on every recomposition.
                mainContent(filtersScope)
            }
        }
    )
}
