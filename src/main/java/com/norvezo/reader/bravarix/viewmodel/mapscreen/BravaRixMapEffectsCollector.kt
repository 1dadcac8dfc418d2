/*
 * Applies each effect from the map screen's effect flow to the map or to dialogs. A clear effect
 * re-applies the style through BravaRixStyleApplier, and an info-window request first goes through
 * the pending-changes check. Zone updates build their GeoJSON off the main thread, and camera
 * updates become a BravaRixCameraMove. Flow collection is sequential, so each emit finishes before
 * the next effect is handled.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.content.Context
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles effects emitted by the BravaRixMapState and applies them to the map or UI dialogs.
 */
internal class BravaRixMapEffectsCollector(
    private val mapboxMapReference: MapboxMapReference,
    private val isWideLayout: Boolean,
    private val syviVikViewModel: SyviVikViewModel,
    private val bravaRixMapState: BravaRixMapState,
    private val bravaRixViewModel: BravaRixViewModel,
    private val context: Context,
    private val updateMeterPinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions,
    private val pulseAnimators: TorteTixAnimator,
) : FlowCollector<MapScreenEffect> {

    override suspend fun emit(value: MapScreenEffect) {
        when (value) {
            ClearMapEffect -> {
                mapboxMapReference.applyToStyle(
                    BravaRixStyleApplier(
                        bravaRixMapState,
                        context,
                        updateMeterPinOptions,
                        pulseAnimators,
                        bravaRixViewModel
                    )
                )
            }
            is MapScreenEffect.RequestOpenInfoWindow -> {
                val mid = value.mid
                // In wide layouts the selection is cleared instead of opening an info window.
                val action = if (isWideLayout) {
                    ClearMapSelection
                } else {
                    MapAction.OpenInfoWindow(mid)
                }

                // If checkPendingChangesAndWarnOrLoad returns true, the action is dispatched at
                // once. Otherwise it is wrapped in a ReadingLoadAction and passed to the
                // unsaved-changes dialog callback.
                if (syviVikViewModel.checkPendingChangesAndWarnOrLoad(mid, null)) {
                    bravaRixMapState.dispatch(action)
                } else {
                    bravaRixViewModel.displayUnsavedChangesDialogCallback(
                        ReadingLoadAction(syviVikViewModel, value, bravaRixMapState, action)
                    )
                }
            }
            is MapScreenEffect.UpdateSafeguardZones -> {
                // Features are built on Dispatchers.Default, and only the finished collection is
                // applied to the style.
                val featureCollection = withContext(Dispatchers.Default) {
                    buildSafeguardZoneFeatureCollection(value.trackedZones)
                }
                mapboxMapReference.applyToStyle(SafeguardZonesApplier(featureCollection))
            }
            is MapScreenEffect.UpdateMapCamera -> {
                mapboxMapReference.applyToMapboxMap(BravaRixCameraMove(value))
            }
        }
    }
}
