/*
 * Base for fragments that host a MapLibre map: it passes the fragment lifecycle on to mapView and
 * turns on the map's location component, asking for location permission first when needed. Both
 * mapView and maplibreMap are set from outside this class, and until maplibreMap is set
 * enableLocationComponent does nothing. A denied request leaves the component off. A granted one
 * reruns enableLocationComponent with the arguments saved from the call that asked.
 */
package com.norvezo.reader

import android.annotation.SuppressLint
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.location.permissions.PermissionsManager
import org.maplibre.android.location.permissions.PermissionsListener

abstract class BaseMapFragment : Fragment(), OnMapReadyCallback, PermissionsListener {
    var mapView: MapView? = null
    var maplibreMap: MapLibreMap? = null
    private var permissionsManager: PermissionsManager? = null
    /**
     * Together with the next field, holds the arguments of the latest enableLocationComponent call
     * that had to ask for permission, so onPermissionResult can replay them once access is
     * granted.
     */
    private var pendingEnableGestures = true
    private var pendingOnPermissionsGranted: () -> Unit = {}

    init {
        // Make sure the native map library is loaded before the map is used.
        MapLibraryLoader.ensureLibraryAndInstanceLoaded()
    }

    @SuppressLint("MissingPermission")
    fun enableLocationComponent(enableGestures: Boolean, onPermissionsGranted: () -> Unit = {}) {
        maplibreMap?.let { mapboxMap ->
            if (PermissionsManager.areLocationPermissionsGranted(context)) {
                // Only the second entry is non-zero: 300 in portrait, 150 in any other
                // orientation.
                val padding = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    intArrayOf(0, 300, 0, 0)
                } else {
                    intArrayOf(0, 150, 0, 0)
                }

                // Build the location component options
                val customLocationComponentOptions = LocationComponentOptions.builder(requireContext())
                    .trackingGesturesManagement(true)
                    .padding(padding)
                    .maxZoomIconScale(0.7f)
                    .build()

                val locationComponent = mapboxMap.locationComponent
                // Activation needs the map's style, so this must run after the style has loaded;
                // the !! throws while style is still null.
                locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(requireContext(), mapboxMap.style!!)
                        .locationComponentOptions(customLocationComponentOptions)
                        .build()
                )
                locationComponent.isLocationComponentEnabled = true
                // Gestures are only switched off here, never back on, so passing true keeps
                // whatever gesture settings the map already has.
                if (!enableGestures) {
                    mapboxMap.uiSettings.setAllGesturesEnabled(false)
                }
                onPermissionsGranted()
            } else {
                // The answer arrives through onPermissionResult, which calls this method again
                // with the gesture setting and onPermissionsGranted passed here.
                pendingEnableGestures = enableGestures
                pendingOnPermissionsGranted = onPermissionsGranted
                // A new manager is made on each request; onRequestPermissionsResult forwards to
                // this latest one, which reports back through onPermissionResult.
                permissionsManager = PermissionsManager(this)
                permissionsManager!!.requestLocationPermissions(activity)
            }
        }
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            enableLocationComponent(pendingEnableGestures, pendingOnPermissionsGranted)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // permissionsManager is only set when enableLocationComponent asks for permission, so this
        // relies on such a request having been made first.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Skipped once the map view is destroyed, which onDestroyView does before the fragment
        // itself goes away.
        mapView?.takeIf { !it.isDestroyed }?.onLowMemory()
    }

    abstract override fun onMapReady(mapboxMap: MapLibreMap)

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.takeIf { !it.isDestroyed }?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }
}
