package app.navigation.route

import com.norvezo.reader.driveby.mvvm.turnbyturn.LonLat
import org.maplibre.geojson.Point
import p6.c_2

data class StepManeuver(
    val location: LonLat,
    @field:c_2("bearing_before") val bearingBefore: Double,
    @field:c_2("bearing_after") val bearingAfter: Double,
    val type: String,
    val modifier: String
) {
  companion object {}

  /**
   * Point.fromLngLat takes longitude before latitude, and a new Point is built on every read.
   */
  val locationAsPoint: Point
    get() = Point.fromLngLat(location.lon, location.lat)
}
