/*
 * Builds the drive-by screen and handles taps on its map. DriveByScreenContent observes the view
 * model's LiveData for turn-by-turn text, counter visibility and map style as Compose state. It
 * shows a dialog while the text state is a count, and passes remembered content lambdas to
 * DriveByActivityScaffold. mapClickHandler returns a callback that acts only when the map is ready
 * and the zoom, truncated to an int, is above CLUSTER_ZOOM. It finds the tapped meter, maps
 * collapsed duplicates to their root, selects the meter, and queues spiderify events for root
 * duplicates.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import androidx.compose.foundation.text.selection.i_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.window.Dialog
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import com.norvezo.reader.driveby.mvvm.MapSelection
import com.norvezo.reader.driveby.mvvm.MeterMarkerEvent
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnTxtState
import lambdas.CountLambda
import lambdas.SheetContentLambda
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

/** Content of the drive-by screen: the scaffold with map, sheet and turn-by-turn state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DriveByScreenContent(activity: DriveByActivity, route: Route) {
    // remember keeps the first filteredMetersState for this composition, so a later change to the
    // view model's property is not picked up.
    val filteredMetersState = remember { activity.mapBoxViewModel.filteredMetersState }
    // Holds Initial until the LiveData emits its first value.
    val txtState: State<TurnByTurnTxtState> =
        activity.mapBoxViewModel.txtStateData.observeAsState(TurnByTurnTxtState.Initial())
    val showCountersState = activity.mapBoxViewModel.showDriveByCountersState.observeAsState(true)
    // Read synchronously so the style state has a value before liveMapStyle emits.
    val gisSettings = activity.mapBoxViewModel.mapStyleRepo.readCurrentValue()
    val mapStyleState = activity.mapBoxViewModel.mapStyleRepo.liveMapStyle.observeAsState(gisSettings)
    val sheetState = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()
    val parameters = MapSettingsParameters.createForComposable(
        DriveByActivity.log,
        scope,
        mapStyleState,
        sheetState,
        activity.mapBoxViewModel.mapStyleRepo
    )
    val turnByTurnTxtState = txtState.value
    // onDismissRequest does nothing, so the dialog stays up until the text state stops being
    // Count.
    if (turnByTurnTxtState is TurnByTurnTxtState.Count) {
        val count = turnByTurnTxtState.count
        val countContent = rememberComposableLambda(-295022008, true, CountLambda(count, 24))
        Dialog(onDismissRequest = {}) {
            countContent.invoke(currentComposer, 0)
        }
    }
    val nestedScrollDispatcher = remember { NestedScrollDispatcher() }
    val txtContent = rememberComposableLambda(
        -725197649, true, DriveByContentLambda(txtState, activity, filteredMetersState, route)
    )
    val routeContent = rememberComposableLambda(
        -1133221264, true, SheetContentLambda(activity, route, filteredMetersState, scope, sheetState, 1)
    )
    // Keyed on activity, so a new callback is built only when the activity instance changes.
    val activityCallback = remember(activity) { DriveByActivityCallback(activity, 0) }
    val mapContent = rememberComposableLambda(
        -1949268494, true, DriveByContentLambda(nestedScrollDispatcher, txtState, activity, showCountersState)
    )
    // Each slot is passed as a lambda that invokes the remembered content with the current
    // composer.
    DriveByActivityScaffold(
        filteredMetersState,
        parameters,
        sheetState,
        { DriveByActivityLambda.scaffoldSlot(currentComposer, 0) },
        { txtContent.invoke(currentComposer, 0) },
        { routeContent.invoke(currentComposer, 0) },
        activityCallback,
        { mapContent.invoke(currentComposer, 0) }
    )
}

/** Handles a click on the map: selects the clicked meter, spiderifies duplicates, or clears the selection. */
internal fun mapClickHandler(fragment: MapBoxFragment, clickedPoint: LatLng): (Context, MapLibreMap) -> Unit =
    { _, mapboxMap ->
        val zoom = mapboxMap.cameraPosition.zoom.toInt()
        val clustered = zoom <= MapLayerConstants.CLUSTER_ZOOM
        // clicks only hit single meters when they are not clustered
        if (fragment.mapBoxViewModel.isMapViewReady() && !clustered) {
            fragment.log.debug("clicked $clickedPoint")
            // The tap is turned into screen pixels and a box of radius 10 is queried. For example,
            // a tap at (100, 200) queries RectF(90, 190, 110, 210) on the unclustered layer, so a
            // tap near a marker still hits it.
            val screenPoint: PointF = mapboxMap.projection.toScreenLocation(clickedPoint)
            val radius = 10f
            val features: List<Feature> = mapboxMap.queryRenderedFeatures(
                RectF(screenPoint.x - radius, screenPoint.y - radius, screenPoint.x + radius, screenPoint.y + radius),
                MapLayerConstants.LAYER_ID_UNCLUSTERED_POINTS
            )
            if (features.size > 0) {
                // When features overlap, only the first one found is used.
                var meterId = features[0].getProperty("meter_id").asInt
                val clickedDuplicate = fragment.mapBoxViewModel.duplicateLocationMeters[meterId]
                // a moved duplicate that is not spread out stands for its root meter
                if (clickedDuplicate is DuplicateMovedMeter) {
                    if (!clickedDuplicate.isCurrentlySpiderified()) {
                        // For example, a tap on a collapsed duplicate whose rootMeterId is 7
                        // selects meter 7.
                        meterId = clickedDuplicate.rootMeterId
                    }
                }
                // getByMid may return null. selectMeter then receives null and the log prints
                // null.
                val byMid = Route.getUnfilteredRouteItems().getByMid(meterId)
                fragment.mapBoxViewModel.selectMeter(byMid)
                fragment.log.debug("clicked meter ID ${byMid?.id}")
                // The lookup runs again with the possibly replaced id, so a collapsed moved
                // duplicate leads to its root's entry.
                val duplicate = fragment.mapBoxViewModel.duplicateLocationMeters[meterId]
                val rootLatLon = if (duplicate != null && duplicate is DuplicateRootMeter) {
                    duplicate.rootLatLon
                } else {
                    null
                }
                if (rootLatLon != null) {
                    // Toggles the spread: a spread-out root collapses and a collapsed root
                    // expands. Both queued events carry the same expand flag.
                    val expand = !(duplicate as DuplicateRootMeter).isCurrentlySpiderified()
                    fragment.mapBoxViewModel.meterMarkerChannel
                        .trySend(MeterMarkerEvent.Action(SpiderifyMetersLambda(duplicate, fragment, meterId, expand)))
                    fragment.mapBoxViewModel.meterMarkerChannel
                        .trySend(MeterMarkerEvent.Action(i_2(duplicate, expand, fragment, rootLatLon, 3)))
                }
            } else {
                // Clears the selection only when the map is ready and unclustered but no meter
                // lies under the tap. Taps at cluster zoom, or before the map is ready, do
                // nothing.
                fragment.mapBoxViewModel.setMapSelection(MapSelection.empty)
            }
        }
    }
