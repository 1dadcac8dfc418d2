package bravarix.ui.listutils

import android.location.Location
import androidx.compose.runtime.State
import com.norvezo.domain.getDistance
import org.maplibre.android.geometry.LatLng

class DistanceText(
    val locationState: State<Location?>,
    val target: LatLng,
) : () -> String {

    /** Distance from the current location to the target; empty without a location or when 900 km or more away. */
    override fun invoke(): String = locationState.value?.let {
        // Arguments go longitude then latitude for each point, current location first and target
        // second.
        val distanceMetres = getDistance(it.longitude, it.latitude, target.longitude, target.latitude)
        when {
            distanceMetres >= 900 * 1000.0 -> ""
            // Formatting uses the default locale, so the separator may be a comma. For example,
            // 1234.5 metres shows as "1.23km".
            distanceMetres >= 1000.0 -> "%.2fkm".format(distanceMetres / 1000)
            else -> "%.0fm".format(distanceMetres)
        }
    } ?: ""
}
