/*
 * Callback that acts on target according to kind. Kind 0 refreshes each meter feature's
 * read_status_icon from the status the view model resolves for its route item. Kind 1 sets the
 * view model's outOfPlace to false, and any other kind re-enables scroll gestures on the map; in
 * both cases the Boolean passed in does not change the outcome.
 */
package com.norvezo.reader.driveby.mvvm

import com.google.gson.JsonElement
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.JsonUtils2
import com.norvezo.reader.driveby.utils.MeterMarkerStatus
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

class MapBoxViewModelAction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        target as MapBoxViewModel
        val meterIdFeatures = value as Map<Int, Feature>
        val unfilteredRouteItems = Route.getInstance().unfilteredRouteItems
        for (entries in meterIdFeatures) {
          val mid: Int = entries.key
          val feature: Feature = entries.value
          val read = unfilteredRouteItems.getByMid(mid)
          // Meters with no route item are left unchanged.
          if (read != null) {
            val status: MeterMarkerStatus = target.resolveMarkerStatus(read)
            val read_status_icon: JsonElement? =
                feature.getProperty("read_status_icon")
            val currentStatusIcon: Int? = read_status_icon?.let(block = {
              JsonUtils2.safeInt(it, -1)
            })
            // The icon is stored as the enum ordinal. A missing property gives null, which never
            // equals an ordinal, so the property is then always written.
            if (status.ordinal != currentStatusIcon) {
              feature.addNumberProperty("read_status_icon", status.ordinal)
            }
          }
        }
      }
      1 -> {
        value as Boolean
        (target as MapBoxViewModel).outOfPlace = false
      }
      else -> {
        value as Boolean
        (target as MapLibreMap).getUiSettings().setScrollGesturesEnabled(true)
      }
    }
  }
}
