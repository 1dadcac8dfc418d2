/*
 * Lays out a map screen as a bottom-sheet scaffold that wraps an inner scaffold, with slots for
 * the top bar, the corner buttons, the map body and the sheet panel. The `FilteredMetersState` is
 * published through `LocalFilteredMetersState` to everything composed inside, sheet included. A
 * custom nested-scroll connection sits on the inner scaffold and forwards drags to an
 * exit-until-collapsed top-bar behaviour, halving only upward drags. Changes to the sheet's
 * current value are reported through `onPanelChange`.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState

/**
 * A common scaffold for the map screens that uses slot implementations to leave room
 * for the differences between them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriveByActivityScaffold(
    state: FilteredMetersState = remember { FilteredMetersState() },
    mapSettingsParameters: MapSettingsParameters,
    scaffoldState: BottomSheetScaffoldState,
    topBarContent: @Composable () -> Unit = {},
    rightHandButtons: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
    onPanelChange: (SheetValue) -> Unit = {},
    panelContent: @Composable ColumnScope.() -> Unit = {},
) {
    val topBarScrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Keyed on the behaviour, so a new behaviour instance gets a new forwarding connection instead
    // of keeping one tied to the old instance.
    val slowOutQuickInScrollConnection = remember(topBarScrollBehaviour) {
        // Collapses the top bar at half speed and expands it at full speed
        object : NestedScrollConnection {
            /**
             * A negative y is passed on at half size, so a drag of (0, -40) reaches the behaviour
             * as (0, -20). The offset returned is whatever the behaviour consumed of that halved
             * amount, and the remainder is left to the child.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                topBarScrollBehaviour.nestedScrollConnection.onPreScroll(
                    if (available.y < 0f) available / 2f else available,
                    source
                )

            /**
             * Post-scroll is forwarded unchanged, so expansion, driven by positive y left over
             * after the child scrolls, runs at full speed.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                topBarScrollBehaviour.nestedScrollConnection.onPostScroll(consumed, available, source)
        }
    }
    // Read from `ReaderConfig` at composition to pick the bottom corner where the button box
    // anchors its content.
    val fabAlignment =
        if (ReaderConfig.isFloatingActionButtonOnStartSide) Alignment.BottomStart else Alignment.BottomEnd

    // Every composable inside, the sheet panel and map content included, reads this same state
    // through `LocalFilteredMetersState`. When the caller passes none, the default `remember`
    // gives each call site its own instance.
    CompositionLocalProvider(LocalFilteredMetersState provides state) {
        val sheetValue = scaffoldState.bottomSheetState.currentValue
        // Keyed on the sheet's current value, so `onPanelChange` runs once on first composition
        // and then only when that value changes, not on every recomposition.
        LaunchedEffect(sheetValue) { onPanelChange(sheetValue) }
        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetContent = panelContent,
            content = { paddingValues ->
                Scaffold(
                    modifier = Modifier
                        .nestedScroll(slowOutQuickInScrollConnection)
                        .padding(paddingValues),
                    topBar = {
                        topBarContent()
                    },
                    floatingActionButton = {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = fabAlignment) {
                            // A null `rightHandButtons` leaves the full-size box empty, so the
                            // slot shows nothing.
                            rightHandButtons?.invoke(this)
                        }
                    }) { contentPadding1 ->
                    Surface(
                        modifier = Modifier
                            .padding(contentPadding1),
                        color = MaterialTheme.colorScheme.surface
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // A null `content` leaves the surface-coloured area blank.
                            content?.invoke(this)
                        }
                    }
                }
            }
        )
    }
}
