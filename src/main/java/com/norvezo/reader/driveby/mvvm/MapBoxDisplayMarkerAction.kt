/*
 * Callback whose behavior kind selects. For kind 0, target is a function from meter id to Boolean,
 * and each feature's display_marker is synced to its result. Any other kind removes the given
 * polyline from the map target and clears the view model's circlePolyline.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.db.utils.JsonUtils2
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

class MapBoxDisplayMarkerAction(
    val target: Any,
    val viewModel: MapBoxViewModel,
    val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    when (kind) {
      0 -> {
        target as (Any?) -> Any?
        val meterIdFeatures = argument as Map<Int, Feature>
        meterIdFeatures.forEach { meterEntry ->
          val displayMeter: Boolean = target.invoke(meterEntry.key) as Boolean

          val feature: Feature = meterEntry.value
          val safeBoolean: Boolean? = JsonUtils2.safeBoolean(feature.getProperty("display_marker"))
          // Only changed values are written. For a moved duplicate, the spider leg line follows
          // the marker, and the root meter id is sent so its lines are redrawn; trySend does not
          // suspend.
          if (displayMeter != safeBoolean) {
            feature.addBooleanProperty("display_marker", displayMeter)
            val duplicate: Spiderifiable? =
                viewModel.duplicateLocationMeters.get(meterEntry.key)
            if (duplicate != null && duplicate is DuplicateMovedMeter) {
              duplicate.spiderLegFeature.addBooleanProperty("display_moved_line",
                  displayMeter)
              viewModel.meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel
                  .trySend(duplicate.rootMeterId)
            }
          }
        }
      }
      else -> {
        (target as MapLibreMap).removePolyline(argument as Polyline)
        viewModel.circlePolyline = null
      }
    }
  }
}
