/*
 * Holds one maneuver's location, bearings before and after, type and modifier; Gson reads the
 * bearing fields from snake_case keys.
 */
package app.navigation.route

import com.norvezo.reader.driveby.mvvm.turnbyturn.LonLat
import org.maplibre.geojson.Point
import com.google.gson.annotations.SerializedName

data class StepManeuver(
    val location: LonLat,
    @field:SerializedName("bearing_before") val bearingBefore: Double,
    @field:SerializedName("bearing_after") val bearingAfter: Double,
    val type: String,
    val modifier: String
) {
  companion object {}

  /**
   * Builds a MapLibre Point, passing longitude before latitude.
   */
  val locationAsPoint: Point
    get() = Point.fromLngLat(location.lon, location.lat)
}
