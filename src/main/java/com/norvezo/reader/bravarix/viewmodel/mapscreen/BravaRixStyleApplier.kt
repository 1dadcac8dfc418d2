/*
 * Runs as a map style callback: on each Style it redraws meter pins from the map state's current
 * collection, honoring the collection-method icon preference, then draws the spider legs, then
 * binds the background animator with the Pulse style.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.content.Context
import com.norvezo.domain.TorteTixAnimationStyle
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import org.maplibre.android.maps.Style

/**
 * Redraws BravaRix pins, spider legs and the background-reading animation whenever a map style is
 * applied.
 */
internal class BravaRixStyleApplier(
    private val state: BravaRixMapState,
    private val context: Context,
    private val pinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions,
    private val backgroundController: TorteTixAnimator,
    private val viewModel: BravaRixViewModel
) : (Style) -> Unit {
    override fun invoke(style: Style) {
        val collection = state.currentMeterFeatureCollection()

        with(MeterLocationPinUpdate) {
            style.updateMetersOnMap(
            context,
            pinOptions,
            collection,
            state.mapPreferences.value.showCollectionMethodIcons,
            TorteTixAnimationStyle.Pulse
            )
        }
        style.updateBravaRixSpiderLegs(state.currentSpiderLegFeatureCollection())

        backgroundController.bindToStyle(style, TorteTixAnimationStyle.Pulse)
        // The animator is bound on every style, but start is called only while TorteTix status is
        // Resumed.
        if (viewModel.torteTixState.value.status == TorteTixStatus.Resumed) {
            backgroundController.start()
        }
    }
}
