/*
 * Shows a MapLibre map where the user picks a region to save for offline use, or opens the list of
 * regions already saved. onCreate inflates the layout, wires both buttons to the view model and
 * asks for the map asynchronously. onMapReady then stores the map, applies the active style and
 * follows style and camera changes from the view model. A non-empty region name with loaded
 * settings opens a theme picker, and closing it starts a download of the bounds visible at that
 * moment. Every lifecycle callback is passed on to the MapView.
 */
package com.norvezo.reader.screens.offlinemode

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityOfflineManagerBinding
import com.norvezo.reader.viewmodel.NorvezoActivity
import org.maplibre.android.camera.CameraUpdateFactory
import kotlinx.coroutines.launch
import maptheme.MapThemePickerDialog
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

class OfflineMapsActivity : NorvezoActivity<OfflineMapsViewModel>(), OnMapReadyCallback {
    private lateinit var binding: ActivityOfflineManagerBinding
    private lateinit var mapView: MapView
    private var downloadButton: Button? = null
    private var listButton: Button? = null
    var map: MapLibreMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MapLibre has to be initialised before setContentView inflates the layout that contains
        // the MapView.
        MapLibre.getInstance(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_manager)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.coordinator), false)

        binding.offlineMapViewModel = vm
        mapView = findViewById(R.id.map)
        // The MapView needs its own lifecycle calls, starting with onCreate. getMapAsync calls
        // onMapReady later, so map stays null until then.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        downloadButton = findViewById<Button>(R.id.download)
        downloadButton!!.setOnClickListener {
            // If the button is pressed before onMapReady, map is null and the view model receives
            // null bounds.
            val position = map?.projection?.getVisibleRegion();
            vm.downloadRegionDialog(this, position?.latLngBounds)
        }

        listButton = findViewById<Button>(R.id.list)
        listButton!!.setOnClickListener {
            vm.downloadedRegionList(this)
        }

        // With a known location, the camera is centred on it at zoom 12. Without one, null is
        // passed on to initialize.
        val position = location?.let { latLng ->
            CameraPosition.Builder()
                .target(LatLng(latLng))
                .zoom(12.0)
                .build()
        }

        vm.initialize(this, position)

        setupMapThemePickerDialog()
    }

    @SuppressLint("UnrememberedMutableState")
    private fun setupMapThemePickerDialog()
    {
        // Emissions with a null or empty name, or arriving before settings are loaded, are
        // ignored. Each accepted emission replaces the compose content with a new dialog.
        vm.regionText.observe(this) { filename ->
            if (filename == null || filename.isEmpty() || vm.liveGisSettings.value == null) return@observe
            binding.composeView.setContent {
                // The dialog starts shown. onClose hides it, and toggleDialog flips this same
                // state.
                val showDialog = mutableStateOf(true)
                MapThemePickerDialog(
                    show = showDialog,
                    themes = vm.liveGisSettings.value!!.availableStyles,
                    onClose = { mapStyleItems ->
                        showDialog.value = false
                        vm.viewModelScope.launch {
                            // The bounds are read when the dialog closes, so the download covers
                            // whatever is visible then, or null if the map is not ready.
                            vm.download(map?.projection?.visibleRegion?.latLngBounds, mapStyleItems, context = this@OfflineMapsActivity)
                        }
                    },
                    context = this@OfflineMapsActivity,
                    onDismissRequest = {  },
                    toggleDialog = { showDialog.value = !showDialog.value }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is released after the activity's own teardown.
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapLibreMap) {
        map = mapboxMap
        // The first style comes from any settings already loaded, or an empty URI if there are
        // none. The observer below reapplies the style on every settings change.
        mapboxMap.setStyle(
            Style.Builder().fromUri(
                vm.liveGisSettings.value?.activeStyle?.styleUrl ?: ""
            )
        )
        vm.liveGisSettings.observe(this) {vm ->
            mapboxMap.setStyle(
                Style.Builder().fromUri(
                    vm.activeStyle.styleUrl
                )
            )
        }

        vm.cameraPosition.observe(this) {newPosition ->
            if (newPosition != null)
                // Null positions are skipped. moveCamera jumps to the new position without
                // animation.
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(newPosition))
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    companion object {
        const val JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME"
        const val JSON_CHARSET = "UTF-8"
    }
}
