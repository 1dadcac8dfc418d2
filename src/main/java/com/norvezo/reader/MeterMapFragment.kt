/*
 * Shows one meter on a MapLibre map inside a fragment, and opens a full map screen when the map is
 * tapped. The meter id and the read-marker flag come in through arguments, which onCreate reads.
 * onViewCreated asks for the map asynchronously. onMapReady loads the style settings off the main
 * thread, applies the style on the main thread, and only then registers the click listener and
 * draws the meter. showMeter and populate redraw the markers whenever the map is ready, and
 * markers tracks what was drawn so each redraw can remove it first.
 */
package com.norvezo.reader

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.databinding.FragmentMeterMapBinding
import com.norvezo.reader.driveby.ui.FenteTecConfig
import com.norvezo.reader.gis.GisSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.driveby.map.MeterMapUtils
import org.maplibre.android.annotations.Marker
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MeterMapFragment : BaseMapFragment(), MapLibreMap.OnMapClickListener {

    private var meter: Meter? = null
    private var displayRead = false

    private var context:Context? = getContext()
    /**
     * Holds every marker this fragment placed, so the next showMeter call can remove exactly those
     * before it draws new ones.
     */
    private val markers = ArrayList<Marker>()

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MeterMapFragment::class.java)

        val DISPLAY_READ_ARG = "display_read"

        val NON_LOCATABLE_METER = "non_locatable_meter"

        // The meter is passed by its mid only, and onCreate looks it up again through
        // Route.getMeterByMid.
        fun newInstance(meter: Meter, displayRead:Boolean): MeterMapFragment {
            val fragment = MeterMapFragment()

            val args = Bundle()
            args.putInt("meter_id", meter.mid)
            args.putBoolean(DISPLAY_READ_ARG, displayRead)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Does nothing until maplibreMap is set. With no meter, or a meter without GPS, it centres on
     * the device location instead, and it returns without changes when no location is available.
     */
    fun showMeter(theMeter: Meter?) {
        val mbxMapLocal = maplibreMap
        mbxMapLocal?.let { mapboxMap ->
            var location : Location
            if (theMeter == null || !theMeter.hasGps) {
                location = ReaderLocationManager.location ?: return
            } else {
                location = theMeter.androidLocation() ?: return
            }

            // Old markers are removed before the camera moves, so repeated calls never stack
            // markers.
            markers.forEach { marker -> mapboxMap.removeMarker(marker) }
            markers.clear()

            MeterMapUtils.initMapBoxLocationZoomAndTilt(mapboxMap, location)
            val mark = MeterMapUtils.createMeterMarker(requireContext(), mapboxMap, theMeter)
            // Read markers are only drawn after a meter marker was created, and they are added to
            // the same list so they are cleared on the next redraw.
            mark?.let { marker ->
                markers.add(marker)
                if (displayRead) MeterMapUtils.createReadMarkers(requireContext(), mapboxMap, theMeter!!, markers)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onMapClick builds its Intent from this field, so it is refreshed with the context the
        // fragment is attached to.
        this@MeterMapFragment.context = context
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate, so meter and displayRead are set before
        // any later lifecycle step uses them.
        arguments?.let { args ->
            if (args.containsKey("meter_id")) {
                meter = Route.getMeterByMid(args.getSerializable("meter_id") as Int)
            }

            if (args.containsKey(DISPLAY_READ_ARG)) {
                displayRead = args.getBoolean(DISPLAY_READ_ARG)
            }

        }

        super.onCreate(savedInstanceState)
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View {
        val binding = FragmentMeterMapBinding.inflate(inflater, container, false)
        mapView = binding.mapView
        return binding.root
    }

    override
    fun onMapClick(point: LatLng): Boolean {
        val intent = Intent(this.context, MapActivity::class.java)
        val bundle = Bundle()
        // Without a meter the map activity receives id 0.
        bundle.putInt("meter_id", meter?.mid ?: 0)
        bundle.putBoolean(DISPLAY_READ_ARG, displayRead)
        intent.putExtras(bundle)
        if (activity != null) {
            startActivity(intent)
            return true
        }
        // Returning false leaves the click unconsumed when the fragment has no activity.
        return false
    }

    override
    fun onMapReady(mapboxMap: MapLibreMap) {
        maplibreMap = mapboxMap

        // The style DAO is read on the IO dispatcher, and the map is only touched after switching
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val entities = Route.getInstance().mapStyleDao.getAll()
            val mapSettings = GisSettings.syncAndRetrieve(entities)

            // When no default style is found, the active style is used.
            val selected = mapSettings.findDefaultStyleOrNull() ?: mapSettings.activeStyle

            launch(Dispatchers.Main) {
                try {
                    // The click listener and the meter drawing sit inside the style-loaded
                    // callback, so markers are added only after the style exists.
                    mapboxMap.setStyle(Style.Builder().fromUri(selected.styleUrl)) {
                        mapboxMap.addOnMapClickListener(this@MeterMapFragment)
                        showMeter(meter)

                        enableLocationComponent(false) {
                            mapboxMap.locationComponent.renderMode = FenteTecConfig.INSTANCE.getRENDER_MODE()
                        }
                    }
                } catch (ex: Throwable) {
                    LOG.error("Error setting state on map fragment: ", ex)
                }
            }
        }
    }



    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.onCreate(savedInstanceState)
        // Passing this makes onMapReady run once the map is available.
        mapView?.getMapAsync(this)
    }

    /**
     * If the map is not ready yet, showMeter draws nothing, but onMapReady later draws this stored
     * meter.
     */
    fun populate(meter: Meter) {
        this.meter = meter
        showMeter(this.meter)
    }

}
