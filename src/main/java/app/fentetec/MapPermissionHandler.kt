/*
 * Reacts to a location permission request for a map: a grant starts loading the map into the given
 * callback, a refusal finishes the activity, and a needed explanation shows a short toast.
 */
package app.fentetec

import android.app.Activity
import android.widget.Toast
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import permissions.PermissionCallback

class MapPermissionHandler(
    private val activity: Activity,
    private val mapView: MapView,
    private val mapReadyCallback: OnMapReadyCallback,
) : PermissionCallback {
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            activity,
            "You need to accept location permissions.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mapView.getMapAsync(mapReadyCallback)
        } else {
            // No map is requested on this path, so the screen closes instead of staying open
            // without one.
            activity.finish()
        }
    }
}
