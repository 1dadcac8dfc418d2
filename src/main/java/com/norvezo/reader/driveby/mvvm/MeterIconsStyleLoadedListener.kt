/*
 * When the style loads, pushes the view model's featureCollection into the meter GeoJSON source
 * and then renders the meter icons. If the source lookup throws, the error is logged and a retry
 * is launched in the view model scope, and no rendering happens in this call. Otherwise an
 * existing source receives the new data, and a missing source is created with clustering.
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

class MeterIconsStyleLoadedListener(
    val viewModel: MapBoxViewModel,
    val map: MapLibreMap,
) : Style.OnStyleLoaded {
  override fun onStyleLoaded(style: Style) {
    val sourceResult: Result<GeoJsonSource?> = runCatching(block = {
      style.getSource(FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()) as? GeoJsonSource
    })
    if (sourceResult.isFailure) {
      MapBoxViewModel.log2.error("Error rendering meter icons on map, retrying: ",
          sourceResult.exceptionOrNull())
      viewModel.viewModelScope.launch(block = {
        renderMeterIconsRetry(mapboxViewModel = viewModel, map = map)
      })
    } else {
      val geoJsonSource: GeoJsonSource? = sourceResult.getOrNull()
      // A source that is absent, or present but not a GeoJsonSource, gives null here, so a new
      // source is added.
      if (geoJsonSource != null) {
        geoJsonSource.setGeoJson(viewModel.featureCollection)
      } else {
        // visible_count counts the points in each cluster whose display_marker is true: each point
        // maps to 1 or 0 and the cluster sums them, so a cluster of 3 points with 2 shown gets 2.
        style.addSource(GeoJsonSource(
            FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE(),
            viewModel.featureCollection,
            GeoJsonOptions()
                .withCluster(true)
                .withClusterRadius(50)
                .withClusterMaxZoom(FenteTecConfig.INSTANCE.getCLUSTER_ZOOM())
                .withClusterProperty(
                    "visible_count",
                    Expression.sum(
                        Expression.accumulated(),
                        Expression.get("visible_count")),
                    Expression.switchCase(
                        Expression.eq(Expression.get("display_marker"), true),
                        Expression.literal(1),
                        Expression.literal(0)))))
      }
      // runBlocking holds the calling thread until renderMeterIconsBlocking finishes, so rendering
      // is complete when the callback returns.
      runBlocking(block = {
        renderMeterIconsBlocking(mapboxViewModel = viewModel, style = style)
      })
    }
  }
}
