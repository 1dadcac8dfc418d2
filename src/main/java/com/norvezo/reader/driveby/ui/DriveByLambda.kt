/*
 * DriveByLambda is a two-argument callable whose `kind` picks one of two jobs, and it returns Unit
 * on every path. Kind 0 is a composable body: `owner` is a DriveByActivity, `payload` is the
 * Route, `p1` is the Composer and `p2` is the changed mask. It builds the remembered state, the
 * map settings and the optional count dialog, then hands them to DriveByActivityScaffold. Any
 * other kind handles a map tap: `owner` is a MapBoxFragment, `payload` is the tapped LatLng and
 * `p2` is the MapLibreMap. The tap selects the nearest meter and can queue spiderify tasks.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.RectF
import androidx.compose.foundation.text.selection.i_2
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.window.Dialog
import com.norvezo.common.model.route.Route
import com.norvezo.reader.tortetix.runtime.ServiceInitializer
import com.norvezo.reader.driveby.mvvm.Spiderifiable
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import com.norvezo.reader.driveby.mvvm.MapSelection
import com.norvezo.reader.driveby.mvvm.MeterMarkerUpdate
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.PreviewDispatcher
import app.reader.lambdas.ComposeStateKt
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

/**
 * `owner` and `payload` must have the types that match `kind`, because invoke casts them without
 * checking and a mismatch throws ClassCastException.
 */
class DriveByLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val payload: Any,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer  = p1 as Composer
                val changed   = p2 as Int
                // shouldExecute decides from the low bits of `changed` whether this body must run;
                // if not, the whole group is skipped and nothing below is emitted.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Tracing only starts while a trace is active, and it is paired with the
                // traceEventEnd check at the end of this branch.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -565471561, changed, -1,
                        "com.norvezo.reader.driveby.ui.DriveByActivity.onCreate.<anonymous> (DriveByActivity.kt:289)",
                    )
                }
                val activity = owner as DriveByActivity
                // Remembered slots are read by position, so the order of the rememberedValue calls
                // below must stay fixed or the casts will meet values of the wrong type. On first
                // composition the slot is Composer.Empty, so the view model's filteredMetersState
                // is stored, and later passes reuse that same instance.
                val filterState = composer.rememberedValue().let { cached ->
                    @Suppress("USELESS_CAST")
                    if (cached === Composer.Empty) {
                        val fresh = activity.mapBoxViewModel.filteredMetersState
                        composer.updateRememberedValue(fresh)
                        fresh
                    } else {
                        cached
                    }
                } as FilteredMetersState
                // The menu state starts as NoneState until the source emits. Its value decides
                // whether the count dialog below is shown, and it also feeds two content lambdas.
                val svgState = ComposeStateKt.observeAsState(
                    activity.mapBoxViewModel.txtStateData,
                    TbtMenuState.NoneState(),
                    composer,
                    TbtMenuState.NoneState.`$stable` shl 3,
                )
                // Counters are shown by default (true) until the view model's state says
                // otherwise.
                val showCounters = ComposeStateKt.observeAsState(
                    activity.mapBoxViewModel.showDriveByCountersState,
                    true,
                    composer,
                    48,
                )
                // The stored style is read on every composition to seed the observed state, so the
                // first frame already uses the saved GIS settings.
                val currentSettings = activity.mapBoxViewModel.mapStyleRepo.readCurrentValue()
                val gisSettings = ComposeStateKt.observeAsState(
                    activity.mapBoxViewModel.mapStyleRepo.liveMapStyle,
                    currentSettings,
                    composer,
                    GisSettings.`$stable` shl 3,
                )
                val drawerState = rememberBottomSheetScaffoldState(null, null, composer, 0, 3)
                // The coroutine scope is created once and reused across recompositions.
                // ScaffoldContent and the map parameters launch work in it.
                val coroutineScope = composer.rememberedValue().let { cached ->
                    if (cached === Composer.Empty) {
                        val fresh = createCompositionCoroutineScope(
                            EmptyCoroutineContext, composer,
                        )
                        composer.updateRememberedValue(fresh)
                        fresh
                    } else {
                        cached
                    }
                } as CoroutineScope
                // Map parameters are rebuilt on each composition from the current observed
                // settings, the drawer state and the scope.
                val mapParams = MapSettingsParameters.createForComposable(
                    DriveByActivity.Companion.log,
                    coroutineScope,
                    gisSettings,
                    drawerState,
                    activity.mapBoxViewModel.mapStyleRepo,
                )
                val menuState = svgState.value as TbtMenuState
                // Each branch opens a replace group with its own key, so switching between
                // CountState and any other state never mixes their slots. The empty else group
                // keeps the group structure matched.
                if (menuState is TbtMenuState.CountState) {
                    composer.startReplaceGroup(-1100622260)
                    val promptCount = menuState.count
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = composer.rememberedValue().let { cached ->
                        @Suppress("USELESS_CAST")
                        if (cached === Composer.Empty) {
                            // The dismiss handler is created once and kept for as long as this
                            // composition exists.
                            val fresh = ServiceInitializer(2)
                            composer.updateRememberedValue(fresh)
                            fresh
                        } else {
                            cached
                        }
                    } as () -> Unit
                    Dialog(
                        onDismiss,
                        null,
                        rememberComposableLambda(
                            -295022008, true,
                            PreviewDispatcher(promptCount, 21),
                            composer,
                            54,
                        ),
                        composer,
                        390,
                        2,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1100104808)
                    composer.endReplaceGroup()
                }
                // One NestedScrollDispatcher is kept per composition, and it is shared with the
                // last content lambda passed to the scaffold.
                val nestedScrollDispatcher = composer.rememberedValue().let { cached ->
                    @Suppress("USELESS_CAST")
                    if (cached === Composer.Empty) {
                        val fresh = NestedScrollDispatcher()
                        composer.updateRememberedValue(fresh)
                        fresh
                    } else {
                        cached
                    }
                } as NestedScrollDispatcher
                val composableLambda  = DriveByComposableSingletons.INSTANCE
                    .`getLambda$_553244609$s_TemetraReader_16_7_0_20260928_3142800_optRelease`()
                // The same Route is captured by both DriveByScaffoldContent and ScaffoldContent.
                val route = payload as Route
                val composableLambda2 = rememberComposableLambda(
                    -725197649, true,
                    DriveByScaffoldContent(svgState, activity, filterState, route),
                    composer, 54,
                )
                val composableLambda3 = rememberComposableLambda(
                    -1133221264, true,
                    ScaffoldContent(activity, route, filterState, coroutineScope, drawerState, 0),
                    composer, 54,
                )
                // changedInstance compares the activity with the one seen last time. When it
                // differs, for example after the activity is recreated, a new DriveByEventHandler
                // is built; otherwise the cached one is reused.
                val changedInstance = composer.changedInstance(activity)
                @Suppress("UNCHECKED_CAST")
                val scaffoldImpl   = composer.rememberedValue().let { cached ->
                    if (!changedInstance && cached !== Composer.Empty) return@let cached
                    val fresh = DriveByEventHandler(activity, 0)
                    composer.updateRememberedValue(fresh)
                    fresh
                } as (Any?) -> Unit
                DriveByActivityScaffold(
                    filterState,
                    mapParams,
                    drawerState,
                    composableLambda,
                    composableLambda2,
                    composableLambda3,
                    scaffoldImpl,
                    rememberComposableLambda(
                        -1949268494, true,
                        DriveByScaffoldContent(nestedScrollDispatcher, svgState, activity, showCounters),
                        composer, 54,
                    ),
                    composer,
                    0xc36c00
                        or FilteredMetersState.`$stable`
                        or (MapSettingsParameters.`$stable` shl 3),
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // `p1` is not used in the tap branch.
                val map = p2 as MapLibreMap
                // Zoom is truncated, so 14.8 becomes 14. At or below CLUSTER_ZOOM the meters are
                // drawn as clusters, and the tap is ignored.
                val zoom = map.cameraPosition.zoom.toInt()
                val clustered = zoom <= MapConstants.CLUSTER_ZOOM
                val fragment = owner as MapBoxFragment
                if (fragment.mapBoxViewModel.isMapViewReady && !clustered) {
                    val latLng = payload as LatLng
                    val log = fragment.log
                    log.debug("clicked $latLng")
                    val screenPoint = map.projection.toScreenLocation(latLng)
                    // Search a small square around the tapped point
                    val tolerance = 10f
                    // With a tolerance of 10, a tap projected to (100, 200) queries RectF(90, 190,
                    // 110, 210). Only the unclustered points layer is searched.
                    val features: List<Feature> = map.queryRenderedFeatures(
                        RectF(
                            screenPoint.x - tolerance,
                            screenPoint.y - tolerance,
                            screenPoint.x + tolerance,
                            screenPoint.y + tolerance,
                        ),
                        MapConstants.LAYER_ID_UNCLUSTERED_POINTS,
                    )
                    // Only the first feature found is used, so when markers overlap, the order
                    // returned by queryRenderedFeatures picks the meter.
                    if (features.size > 0) {
                        var meterId = features[0].getProperty("meter_id").asInt
                        val duplicate = fragment.mapBoxViewModel.duplicateLocationMeters.get(meterId) as Spiderifiable?
                        if (duplicate is DuplicateMovedMeter) {
                            if (!duplicate.isCurrentlySpiderified) {
                                meterId = duplicate.rootMeterId
                            }
                        }
                        // The lookup uses the unfiltered route items, so a meter hidden by the
                        // list filter is still found. `routeItem` may be null, as the safe call in
                        // the log shows.
                        val routeItem = Route.getUnfilteredRouteItems().getByMid(meterId)
                        fragment.mapBoxViewModel.selectMeter(routeItem)
                        log.debug("clicked meter ID " + routeItem?.id)
                        // The lookup is repeated with the possibly redirected id. When it lands on
                        // a root meter, its spiderified state is toggled: `expand` is the opposite
                        // of the current state.
                        val rootDuplicate = fragment.mapBoxViewModel.duplicateLocationMeters.get(meterId) as Spiderifiable?
                        val rootLatLon = (rootDuplicate as? DuplicateRootMeter)?.rootLatLon
                        if (rootLatLon != null) {
                            val expand = !(rootDuplicate as DuplicateRootMeter).isCurrentlySpiderified
                            // Two tasks are sent to the marker channel in this order:
                            // SpiderifyAction first, then the second task built from the same
                            // root, expand flag and root position.
                            fragment.mapBoxViewModel.meterMarkerChannel.trySend_Mj0NB7M_2(
                                MeterMarkerUpdate.Task(SpiderifyAction(rootDuplicate, fragment, meterId, expand)),
                                true,
                            )
                            fragment.mapBoxViewModel.meterMarkerChannel.trySend_Mj0NB7M_2(
                                MeterMarkerUpdate.Task(i_2(rootDuplicate, expand, fragment, rootLatLon, 3)),
                                true,
                            )
                        }
                    } else {
                        // A tap that hits no meter clears the map selection.
                        fragment.mapBoxViewModel.setMapSelection(MapSelection.empty)
                    }
                }
            }
        }
        return Unit
    }
}
