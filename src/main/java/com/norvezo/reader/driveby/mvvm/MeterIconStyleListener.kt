/*
 * Puts the view model's meter features into the map's GeoJSON source once a style has loaded. The
 * first time, it creates a clustered source; after that, it refreshes the existing source's data.
 * If looking up the source throws, a fresh render is launched on the view model scope and this
 * pass stops. Once the meter source is set, the line sources are updated, and the style callback
 * is blocked until that finishes.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.viewModelScope
import com.norvezo.reader.driveby.ui.FenteTecConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource

class MeterIconStyleListener(
    private val viewModel: MapBoxViewModel,
    private val map: MapLibreMap,
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // as? turns a source of another type into null as well, which leads into the addSource
        // branch.
        val result = runCatching {
            style.getSource(FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()) as? GeoJsonSource
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            MapBoxViewModel.log.error("Error rendering meter icons on map, retrying: ", error)
            viewModel.viewModelScope.launch {
                viewModel.renderMeterIcons(map)
            }
            return
        }

        val source = result.getOrNull()
        if (source == null) {
            // Each cluster's visible_count adds 1 for every member whose display_marker is true.
            // For example, a cluster of five meters with two hidden gets 3.
            val visibleCountExpr = Expression.get("visible_count")
            val seed = Expression.accumulated()
            val reduceExpr = Expression.sum(seed, visibleCountExpr)
            val condExpr = Expression.switchCase(
                Expression.eq(Expression.get("display_marker"), true),
                Expression.literal(1),
                Expression.literal(0)
            )
            // Points within a radius of 50 are merged into clusters up to the configured cluster
            // max zoom.
            val options = GeoJsonOptions()
                .withCluster(true)
                .withClusterMaxZoom(FenteTecConfig.INSTANCE.getCLUSTER_ZOOM())
                .withClusterProperty("visible_count", reduceExpr, condExpr)
                .withClusterRadius(50)
            style.addSource(GeoJsonSource(FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE(),
                viewModel.featureCollection, options))
        } else {
            source.setGeoJson(viewModel.featureCollection)
        }

        // runBlocking makes this callback wait for the suspending line-source update before it
        // returns.
        return runBlocking {
            viewModel.updateLineSources(style)
        }
    }
}
