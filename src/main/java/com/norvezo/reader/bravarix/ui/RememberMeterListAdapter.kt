/*
 * Builds a MeterListRecyclerAdapter for a composable screen and keeps it fed from route and
 * invalidation flows. The adapter is constructed once inside remember from the passed flows,
 * snapshot maps and callbacks, and uses the current lifecycle owner's lifecycleScope. A one-shot
 * effect first loads the current route ids into it, then collects the invalidation flow on the
 * main dispatcher through a BravarixInvalidationCollector that holds the adapter, the scroll
 * callback and the route flow.
 */
package com.norvezo.reader.bravarix.ui

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.viewmodel.DataInvalidation
import app.model.RenviTiaListItemData
import com.norvezo.syvivik.state.RenviTiaReadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
fun rememberMeterListRecyclerAdapter(
    routeSequenceData: StateFlow<RouteSequenceData>,
    invalidationFlow: Flow<DataInvalidation>,
    readerLocation: StateFlow<Location?>,
    dataMap: SnapshotStateMap<Int, MeterListItemData>,
    groupDataMap: SnapshotStateMap<Int, RenviTiaListItemData>,
    torteTixState: State<TorteTixState>,
    loadData: (Int) -> Unit,
    loadGroupData: (Int) -> Unit,
    onMidSequenceChanged: (Int) -> Unit,
    onItemSelected: (MeterListItemData) -> Unit,
    onItemLongPressed: (MeterListItemData) -> Unit,
    onGroupSelected: (Int) -> Unit,
    scrollToPosition: (Int) -> Unit,
    groupUiStateFlow: StateFlow<RenviTiaReadingState?>,
): MeterListRecyclerAdapter {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The adapter receives this State object rather than the flow, so reading its value yields the
    // latest group reading state without rebuilding the adapter.
    val groupUiState = groupUiStateFlow.collectAsState()
    // remember has no keys, so the adapter is built on first composition only, and flows or
    // lambdas passed in later recompositions are not handed to it.
    val adapter = remember {
        MeterListRecyclerAdapter(
            routeSequenceData = routeSequenceData,
            readerLocation = readerLocation,
            loadDataForId = loadData,
            loadGroupDataForId = loadGroupData,
            lifecycleScope = lifecycleOwner.lifecycleScope,
            onMidSequenceChanged = onMidSequenceChanged,
            dataMap = dataMap,
            groupDataMap = groupDataMap,
            torteTixState = torteTixState,
            onItemSelected = onItemSelected,
            onItemLongPressed = onItemLongPressed,
            onGroupSelected = onGroupSelected,
            groupUiStateFlow = groupUiState,
        )
    }
    // Keyed on Unit, this runs once when the composable enters composition and is cancelled, with
    // its child collection, when it leaves.
    LaunchedEffect(Unit) {
        // Seeding comes before collection starts, so the list holds the current route ids even if
        // no invalidation is ever emitted.
        adapter.updateListContent(routeSequenceData.value.routeIds)
        // Invalidations are collected for as long as this composable stays in composition
        launch(Dispatchers.Main) {
            invalidationFlow.collect(
                BravarixInvalidationCollector(
                    adapter = adapter,
                    scrollCallback = scrollToPosition,
                    routeSequenceFlow = routeSequenceData,
                ),
            )
        }
    }
    // Every recomposition returns the same remembered instance.
    return adapter
}
