package geo

import org.maplibre.android.geometry.LatLng

/**
 * Map positions built from stored or computed coordinates. MapLibre's LatLng throws on a
 * latitude outside -90..90 or a NaN; SafeLatLng holds the latitude to that range and takes a
 * NaN or infinite value as 0, so a bad meter position never stops the map.
 */
object LatLngUtils {
    @JvmStatic
    fun SafeLatLng(latitude: Double, longitude: Double): LatLng = LatLng(
        if (latitude.isFinite()) latitude.coerceIn(-90.0, 90.0) else 0.0,
        if (longitude.isFinite()) longitude else 0.0,
    )

    @JvmStatic
    fun SafeLatLng(latitude: Float, longitude: Float): LatLng =
        SafeLatLng(latitude.toDouble(), longitude.toDouble())
}
