/*
 * Selects the meter drawn under a map tap, or clears the selection when none is hit. The tap
 * becomes a small screen rectangle queried against the unclustered points layer; the first hit's
 * meter_id is resolved through duplicateLocationMeters, mapped to a route item and passed to the
 * view model. Tapping a root meter with a root position toggles its spiderified state through two
 * channel messages.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import android.graphics.RectF
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import com.norvezo.reader.driveby.mvvm.MapSelection
import com.norvezo.reader.driveby.mvvm.DriveByUpdateChannels
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

class MapClickHandler(
    private val fragment: MapBoxFragment,
    private val point: LatLng
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val context = p1 as Context
        val mapboxMap = p2 as MapLibreMap
        // Taps are ignored unless the truncated zoom is above CLUSTER_ZOOM; with zoom 14.8 and a
        // cluster zoom of 14, toInt gives 14 and the tap is skipped.
        val zoomClose = mapboxMap.cameraPosition.zoom.toInt() <= FenteTecConfig.INSTANCE.getCLUSTER_ZOOM()
        if (fragment.mapBoxViewModel.isMapViewReady && !zoomClose) {
            val loc = point
            fragment.logger.debug("clicked $loc")
            val screenPoint = mapboxMap.projection.toScreenLocation(loc)
            val x = screenPoint.x
            val y = screenPoint.y
            // A 10 pixel radius gives a 20 by 20 pixel hit box centred on the tap.
            val r = 10f
            val friendlyPoint = RectF(x - r, y - r, x + r, y + r)
            val features = mapboxMap.queryRenderedFeatures(
                friendlyPoint,
                FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS()
            )
            if (features.isNotEmpty()) {
                var id = features[0].getProperty("meter_id").asInt
                val meter = fragment.mapBoxViewModel.duplicateLocationMeters[id]
                // A moved duplicate that is not spread out stands for its root meter, so the tap
                // selects the root instead.
                if (meter is DuplicateMovedMeter) {
                    if (!meter.isCurrentlySpiderified) {
                        id = meter.rootMeterId
                    }
                }
                // The lookup may return null, which the log below handles with a safe call.
                val routeDetails = Route.getUnfilteredRouteItems().getByMid(id)
                fragment.mapBoxViewModel.selectMeter(routeDetails)
                fragment.logger.debug("clicked meter ID ${routeDetails?.id}")
                val spiderifiable = fragment.mapBoxViewModel.duplicateLocationMeters[id]
                val rootLatLon = (spiderifiable as? DuplicateRootMeter)?.rootLatLon
                if (rootLatLon != null) {
                    val rootMeter = spiderifiable as DuplicateRootMeter
                    val spiderify = !rootMeter.isCurrentlySpiderified
                    // The leg selection message is sent before the spiderify action, both carrying
                    // the same toggled flag; trySend does not suspend.
                    fragment.mapBoxViewModel.meterMarkerChannel.trySend(DriveByUpdateChannels.CollectionMessage(
                        SpiderLegSelectionHandler(rootMeter, fragment, id, spiderify)), true
                    )
                    fragment.mapBoxViewModel.meterMarkerChannel.trySend(DriveByUpdateChannels.CollectionMessage(
                        SpiderifyAndDecimalInputAction(rootMeter, spiderify, fragment, rootLatLon)), true
                    )
                }
            } else {
                fragment.mapBoxViewModel.setMapSelection(MapSelection.getEmpty())
            }
        }
        return Unit
    }
}
