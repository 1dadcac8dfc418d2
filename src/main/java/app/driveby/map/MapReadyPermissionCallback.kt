package app.driveby.map

import android.app.Activity
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

/**
 * Waits for the location permission request started by MeterMapUtils.getMapAsyncWithLocation,
 * then loads the map. The map loads whatever the answer: only the location puck needs the
 * permission, and enableLocationComponent checks it again.
 */
class MapReadyPermissionCallback(
    private val activity: Activity,
    private val mapView: MapView,
    private val onMapReadyCallback: OnMapReadyCallback,
) : PermissionsListener {
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        // No explanation screen: the system permission dialog is shown as it is.
    }

    override fun onPermissionResult(granted: Boolean) {
        mapView.getMapAsync(onMapReadyCallback)
    }
}
