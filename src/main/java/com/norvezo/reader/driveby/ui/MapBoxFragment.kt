/*
 * Hosts the meter map: a MapLibre view bound to an activity-scoped MapBoxViewModel. onCreate
 * fetches the view model and may preselect a meter from the arguments. onCreateView inflates the
 * layout, requests the map, and wires the observers and touch and failure listeners. When the map
 * arrives, onMapReady caches it in both this fragment and the view model and loads the active
 * style. initNavMap then registers the gesture listeners, sets the camera and zoom limits, adds
 * the app's layers and the style observer, and may build the navigation presenter before marking
 * the map ready. Touch coordinates and the long-click point are kept in fields and shared between
 * the touch listener and the map callbacks.
 */
package com.norvezo.reader.driveby.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.driveby.map.MeterMapUtils

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ObjectUtils
import com.norvezo.reader.BaseMapFragment
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentMapBoxBinding
import com.norvezo.reader.driveby.mvvm.CameraRequest
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.mvvm.MapSelection
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity
import com.norvezo.syvivik.composable.SyviVikActivity
import com.norvezo.reader.driveby.ui.turnbyturn.FilterController
import com.norvezo.reader.driveby.ui.turnbyturn.NavigationInstructionPresenter
import com.norvezo.reader.driveby.ui.turnbyturn.RecenteringAdapter
import com.norvezo.reader.gis.StateTransitionScope
import com.norvezo.reader.ui.views.ErrorLabelsView
import com.norvezo.reader.ui.views.NavigationInstructionPanel
import com.norvezo.reader.utils.AndroidUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView


import org.maplibre.android.maps.Style
import org.slf4j.LoggerFactory

class MapBoxFragment : BaseMapFragment(), MapLibreMap.OnMapClickListener, MapLibreMap.OnMapLongClickListener {

    /**
     * Request code for the meter detail screen; onActivityResult refreshes the info window only
     * when a result arrives under this code.
     */
    val CODE_METER_DETAIL = 1

    internal val logger = LoggerFactory.getLogger(MapBoxFragment::class.java)

    /**
     * Stays false until initNavMap has finished all its wiring; onResume reads it to decide
     * whether the markers need reloading.
     */
    private val _mapReadyState = MutableLiveData(false)
    val mapReadyState: LiveData<Boolean>
        get() = _mapReadyState

    /**
     * Assigned at the end of onCreateView, so code that can run earlier reaches it through safe
     * calls.
     */
    internal var binding: FragmentMapBoxBinding? = null
    internal lateinit var mapBoxViewModel: MapBoxViewModel
    var instructionView: NavigationInstructionPanel? = null
    var navigationInstructionPresenter: NavigationInstructionPresenter? = null
        private set

    /**
     * While this is null, startAnimators and cancelAnimators do nothing.
     */
    internal var animators: ReadingPulseAnimators? = null
    var nestedScrollDispatcher: NestedScrollDispatcher? = null
    /**
     * Restored from the saved state in onCreateView and written back in onSaveInstanceState under
     * nightModeKey.
     */
    private var nightMode = false
    private val nightModeKey = "nigh_mode"
    /**
     * Set by onMapLongClick, then handed to the view model and cleared when the touch listener
     * sees ACTION_UP.
     */
    internal var longClickPoint: LatLng? = null
    /**
     * Recorded on ACTION_DOWN; the marker click listener projects this screen point back to a
     * LatLng.
     */
    internal var lastTouchX = 0f
    internal var lastTouchY = 0f
    var errorLabels: ErrorLabelsView? = null
        private set

    /**
     * Cancels the animators on the UI thread.
     */
    fun cancelAnimators(action: (() -> Unit)? = null) {
        // Checked once here and again inside the runnable, because the field can change before the
        // UI thread runs it; the action runs only if animators was non-null at call time.
        animators?.let {
            requireActivity().runOnUiThread {
                animators?.cancelAnimators()
                action?.invoke()
            }
        }
    }

    /**
     * Shifts the top content down to the height of the filter box so that it is not hidden under it.
     */
    fun applyFilterBoxMargin(margin: Int) {
        // Layout params are written back only when the margin changes, so repeated equal heights
        // request no new layout. For example, heights of 120 then 120 set topMargin once.
        binding?.topContent?.let { topContent ->
            var lp = topContent.layoutParams
            if (lp is ViewGroup.MarginLayoutParams && lp.topMargin != margin) {
                lp.topMargin = margin
                topContent.layoutParams = lp
            }
        }
    }

    /**
     * A zero-sized view would give an empty query rectangle, so nothing is logged until the map
     * view is measured. On a 1080×1920 view, every layer is counted inside RectF(0, 0, 1080,
     * 1920).
     */
    fun dumpAllLayers(mapboxMap: MapLibreMap) {
        mapView?.let { mapView ->
            if (mapView.width == 0 || mapView.height == 0) {
            } else {
                val rectF = RectF(0f, 0f, mapView.width.toFloat(), mapView.height.toFloat())
                mapboxMap.getStyle { style ->
                    // Log every layer with the number of features it renders, largest first
                    style.layers
                        .map { layer -> Triple(layer.id, layer.javaClass.simpleName, mapboxMap.queryRenderedFeatures(rectF, layer.id).size) }
                        .sortedByDescending { it.third }
                        .forEach { (layerId, layerType, featureCount) ->
                            logger.info("Layer $layerId ($layerType): $featureCount features")
                        }
                }
            }
        }
    }

    /**
     * Runs on first setup and again after each style swap, because a new style drops the icons and
     * layers added before it. The icons are rendered before the layer listener is queued.
     */
    internal fun initMapStyle(mapboxMap: MapLibreMap) {
        val ctx = requireContext()
        mapBoxViewModel.renderMeterIcons(mapboxMap)
        // The app's layers over the meter source: icons, clusters, due dates, read events, pulses
        mapboxMap.getStyle(StyleLayerSyncListener(this, ctx, 1))
        mapBoxViewModel.show3DBuildings(ReaderConfig.isShowing3DBuildings)

        startAnimators()
    }

    /**
     * Place 6sp plus the display cutout or navigation bar inset on the left and right of the info window
     */
    private fun applyInfoWindowInsets() {
        // Each early return leaves the margins unchanged when there is no view, no insets, no
        // binding or no margin params.
        val rootView = view ?: return
        val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView) ?: return
        val displayCutout = rootWindowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val navigationBar = rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val evidenceMargin = AndroidUtils.getSpToPx(6f)

        val spacerRoot = binding?.infowindow?.root ?: return
        val spacerLayoutParams = spacerRoot.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The larger of the two insets is taken because both can cover the same edge. For example,
        // 6sp at a scale of 3 is 18 px; with a left cutout of 0 and a left navigation bar of 126,
        // marginStart is 144.
        spacerLayoutParams.marginStart = evidenceMargin + maxOf(displayCutout.left, navigationBar.left)
        spacerLayoutParams.marginEnd = evidenceMargin + maxOf(displayCutout.right, navigationBar.right)
        spacerRoot.layoutParams = spacerLayoutParams
    }

    /**
     * Runs once a style has loaded, either from onMapReady or after the backup style replaces a
     * failed one.
     */
    private fun initNavMap(mapboxMap: MapLibreMap, style: Style) {
        // Map is set up and the style has loaded. Now you can add data or make other map adjustments
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMapLongClickListener(this)
        // A marker tap clears the selection and is handled as a map tap at the touch point.
        mapboxMap.setOnMarkerClickListener { _ ->
            if (mapBoxViewModel.isMapViewReady) {
                // The map tap is replayed at the last ACTION_DOWN position, so the marker's screen
                // point drives the same MapClickHandler path as a plain tap.
                mapBoxViewModel.setMapSelection(MapSelection.getEmpty())
                mapBoxViewModel.mapboxMap?.removeAnnotations()
                mapBoxViewModel.mapboxMap?.projection?.fromScreenLocation(PointF(lastTouchX, lastTouchY))
                    ?.let { onMapClick(it) }
            }
            false
        }
        // The idle camera is reported only while the map view exists.
        mapboxMap.addOnCameraIdleListener {
            mapView?.let { mapBoxViewModel.cameraIsIdle(it) }
        }
        mapboxMap.addOnFlingListener {
            mapBoxViewModel.onFling()
        }

        mapboxMap.addOnMoveListener(object : MapLibreMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
            }

            override fun onMove(detector: MoveGestureDetector) {
                // Dragging is reported through the same onFling call as a fling, so both gestures
                // end up in the same view-model handling.
                mapBoxViewModel.onFling()
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
            }
        })

        // The first camera position is set without animation, at the last GPS location and the
        // configured initial zoom, tilt and bearing.
        mapBoxViewModel.cameraAnimator.moveCameraTo(mapBoxViewModel.mapboxMap, CameraRequest(latLng = mapBoxViewModel.lastGpsLocation, zoom = FenteTecConfig.INSTANCE.getINITIAL_ZOOM(), tilt = FenteTecConfig.INSTANCE.getINITIAL_TILT(), bearing = FenteTecConfig.INSTANCE.getINITIAL_BEARING()))

        mapboxMap.setMinZoomPreference(FenteTecConfig.INSTANCE.getMINIMUM_ZOOM())
        mapboxMap.setMaxZoomPreference(FenteTecConfig.INSTANCE.getMAXIMUM_ZOOM())

        // Make location information available
        MeterMapUtils.enableLocationComponent(requireContext(), mapboxMap, style)

        initMapStyle(mapboxMap)

        // Layers are applied once for the loaded style, then again on every change of the live
        // style. That observer is tied to the view's lifecycle.
        mapBoxViewModel.mapStyleRepo.reapplyLayers()

        // A style picked in the GIS settings replaces the map's style, whose loading re-adds the
        // app's layers and markers and redraws the guidance; any other settings value sets the
        // map's layers to the active style's visibility (re-posting the settings here would post
        // again on every value).
        mapBoxViewModel.mapStyleRepo.liveMapStyle.removeObservers(viewLifecycleOwner)
        // The observers were removed just above, so a second initNavMap call, as after the backup
        // style loads, leaves only one observer on the live style.
        mapBoxViewModel.mapStyleRepo.liveMapStyle.observe(viewLifecycleOwner) { gisSettings ->
            val map = maplibreMap
            if (map != null && gisSettings.transition == StateTransitionScope.StyleChange) {
                map.setStyle(Style.Builder().fromUri(gisSettings.activeStyle.styleUrl)) {
                    initMapStyle(map)
                    mapBoxViewModel.invalidateMeterMarkers()
                    map.getStyle(StyleLayerSyncListener(this, gisSettings.activeStyle, 0))
                    navigationInstructionPresenter?.refreshMapStyle()
                }
            } else {
                map?.getStyle(StyleLayerSyncListener(this, gisSettings.activeStyle, 0))
            }
        }

        // The selection is cleared before the data is loaded, so no stale selection is shown over
        // the new data.
        mapBoxViewModel.clearSelection()
        mapBoxViewModel.loadDataAsync()

        if (Route.getInstance().guidedNavigationEnabled()) {
            // The presenter is built only once per fragment, and only when the map is cached.
            // mapView is set in onCreateView and instructionView is set there under the same
            // guided-navigation check. The directions controller must be non-null, or the !!
            // throws.
            if (null == navigationInstructionPresenter) {
                maplibreMap?.let { maplibreMap ->
                    // Clears the selection and recenters the map, and again a second later
                    val navRunningStop: (Boolean) -> Unit = {
                        lifecycleScope.launch {
                            mapBoxViewModel.clearSelectionAndRecenterMap()
                            delay(1000)
                            mapBoxViewModel.clearSelectionAndRecenterMap()
                        }
                    }
                    navigationInstructionPresenter = NavigationInstructionPresenter(requireContext(), mapView!!, instructionView!!, requireActivity(), mapBoxViewModel.turnByTurnDirectionsController!!, RecenteringAdapter(mapBoxViewModel.recenterMapViewModel, mapBoxViewModel), arrayOf(navRunningStop), FilterController(mapBoxViewModel))
                }

            }
        }

        // The ready flag is set last, so onResume starts invalidating markers only after
        // listeners, layers and data loading are in place.
        _mapReadyState.value = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked; any return from the detail screen refreshes the
        // info window.
        if (requestCode == CODE_METER_DETAIL) {
            mapBoxViewModel.mapboxInfoWindowViewModel.updateDisplay()

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The post lets the view apply the new configuration before the insets are read again.
        view?.post { applyInfoWindowInsets() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so it is shared with the activity and survives
        // this fragment's view. It is fetched before super.onCreate so it is present for
        // everything that follows.
        mapBoxViewModel = ViewModelProvider(requireActivity()).get(MapBoxViewModel::class.java)
        arguments?.let {
            if (it.containsKey("meter_id")) {
                val unfilteredRoute = Route.getUnfilteredRouteItems()
                // The meter id is read as a serializable value and cast to Int; a value of any
                // other type makes the cast throw.
                val meterId = it.getSerializable("meter_id") as Int
                mapBoxViewModel.selectMeter(unfilteredRoute.getByMid(meterId))
            }
        }

        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentMapBoxBinding>(inflater, R.layout.fragment_map_box, container, false)
        binding.mapBoxViewModel = mapBoxViewModel

        val mapView: MapView = binding.mapView
        // The MapView must receive onCreate with the saved state before the map is requested from
        // it.
        mapView.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            nightMode = savedInstanceState.getBoolean(nightModeKey)
        }

        MeterMapUtils.getMapAsyncWithLocation(requireActivity(), mapView, this)
        mapView.getMapAsync(this)

        // Only the "selecttransponder" action opens the transponder wizard; other values are
        // ignored.
        mapBoxViewModel.actionSelectTransponder.observe(viewLifecycleOwner) { action ->
            if (action == "selecttransponder") {
                startActivity(Intent(activity, TransponderWizardActivity::class.java))
            }
        }
        // Recenter requests that arrive before the map is ready, or that are null, are dropped
        // rather than queued.
        mapBoxViewModel.recenterMapViewModel.actionRecenterMap.observe(viewLifecycleOwner) { cameraRequest ->
            if (mapBoxViewModel.isMapViewReady && cameraRequest != null) {
                mapBoxViewModel.cameraAnimator.animateCameraTo(mapBoxViewModel.mapboxMap, cameraRequest)
            }
        }
        mapBoxViewModel.mapboxInfoWindowViewModel.actionLaunchGarsaRel.observe(viewLifecycleOwner) { meter ->
            meter ?: return@observe
            // The reading form takes "mid"; the meter detail screen takes "meter_id" and answers
            // under CODE_METER_DETAIL.
            if (Route.getInstance().isNewBravaRixTester()) {
                val intent = Intent(context, SyviVikActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putInt("mid", meter.mid)
                    putBoolean("is-from-driveby", true)
                })
                startActivity(intent)
            } else {
                val intent = Intent(context, GarsaRelActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putInt("meter_id", meter.mid)
                    putBoolean("from_driveby", true)
                    // read_id is added only when the meter has a current reading with an id.
                    meter.currentReading?.readId?.let { putInt("read_id", it) }
                })
                startActivityForResult(intent, CODE_METER_DETAIL)
            }
        }

        try {
            mapBoxViewModel.actionRefreshMapSource.observe(viewLifecycleOwner) {
                mapBoxViewModel.mapStyleRepo.reapplyLayers()
                // The refresh draws the meter icons that the updates invalidated
                maplibreMap?.let { mapBoxViewModel.renderMeterIcons(it) }
            }
        } catch (ex: Exception) {
            logger.error("Error refreshing map source", ex.message)
        }

        // The listener returns true after forwarding the event to the view itself, so the map's
        // own gestures still run. ACTION_UP always clears the long-click point, but hands it over
        // only while the fragment is added.
        mapView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Hand the long click point over once the finger is lifted
                if (isAdded) {
                    longClickPoint?.let { mapBoxViewModel.onMapLongClickUp(mapView, it) }
                }
                longClickPoint = null
            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = motionEvent.x
                lastTouchY = motionEvent.y
            }

            view.onTouchEvent(motionEvent)
            true
        }

        // This flag is local to each view creation, so a recreated view can show the error label
        // once more.
        var isErrorDisplayed = false

        // Show the map error label only once; a style that does not parse or is not found gives
        // way, once, to the route's backup light style
        mapView.addOnDidFailLoadingMapListener { errorMessage ->
            if (!isErrorDisplayed) {
                logger.warn("Map loading failed with error: {}", errorMessage)
                isErrorDisplayed = true
                errorLabels?.setMessage("map_style_error_message", ErrorLevel.Warning, resources.getString(R.string.map_style_error_message))
                val map = maplibreMap
                // Only parse failures and 404s switch to the backup style, which is the route's
                // backup base plus the light style suffix. Its load runs initNavMap again.
                if (map != null && (errorMessage.contains("Failed to parse style") || errorMessage.contains("HTTP status code 404"))) {
                    map.setStyle(Style.Builder().fromUri(Route.getInstance().mapStyleBackup + FenteTecConfig.INSTANCE.getLIGHT_STYLE_URL_SUFFIX())) { initNavMap(map, it) }
                    mapBoxViewModel.callbacksTarget?.addMessage("Loading backup map style", ErrorLevel.Warning, resources.getString(R.string.map_style_failure), true)
                }
            }
        }

        // Assigned after all listeners are attached; the lifecycle forwarders reach it through
        // safe calls.
        this.mapView = mapView

        if (Route.getInstance().guidedNavigationEnabled()) {
            instructionView = binding.instructionView
        }

        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter outlives the view and is released only when the fragment itself is
        // destroyed.
        navigationInstructionPresenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model outlives this view, so its map reference is cleared to
        // keep it from pointing at the destroyed map.
        mapBoxViewModel.mapboxMap = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapClick(point: LatLng): Boolean {
        // The click is handled only when both the context and the map are present. It is still
        // reported as consumed by returning true.
        ObjectUtils.ifNotNull(context, mapBoxViewModel.mapboxMap) { context, mapboxMap ->
            MapClickHandler(this, point).invoke(context, mapboxMap)
        }

        return true
    }

    override fun onMapLongClick(point: LatLng): Boolean {

        // Without a map view the long click is not handled; otherwise the press is reported and
        // the point is kept for the release in the touch listener.
        mapView ?: return false

        mapBoxViewModel.onMapLongClickDown(mapView!!, point)
        longClickPoint = point

        return false
    }

    @SuppressLint("WrongConstant")
    override fun onMapReady(mapboxMap: MapLibreMap) {
        // Both references are set before the style starts loading, because the style callback and
        // the listeners read them.
        mapBoxViewModel.mapboxMap = mapboxMap

        // Cache map instance
        this.maplibreMap = mapboxMap

        // The style URL comes from the repository's current settings, so the first load matches
        // what the style observer will later compare against.
        val activeStyleMapUrl = mapBoxViewModel.mapStyleRepo.readCurrentValue().activeStyle.styleUrl

        val logMessage = "OnMapReady - settings active style url: $activeStyleMapUrl"
        logger.info(logMessage)
        mapboxMap.setStyle(Style.Builder()
            .fromUri(activeStyleMapUrl)) { style ->
            initNavMap(mapboxMap, style)
        }

    }

    override fun onPause() {
        super.onPause()

        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Animators start on every resume and are cancelled in onStop.
        startAnimators()

        // On a resume before the map is ready, nothing is invalidated, because initNavMap loads
        // the data itself.
        if (_mapReadyState.value == true) {
            // Once the map is ready, reload the meter markers when the fragment is resumed
            mapBoxViewModel.invalidateMeterMarkers()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(nightModeKey, nightMode)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        cancelAnimators()

        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up here, after the view exists; the map-failure listener set in onCreateView
        // reaches it through a safe call.
        errorLabels = requireView().findViewById(R.id.error_labels)

        // Apply the window insets to the info window once the view is laid out
        view.post { applyInfoWindowInsets() }

        // Keep the bounding box of the info panel up to date
        binding?.infowindow?.cardView?.addOnLayoutChangeListener(InfoWindowLayoutChangeListener(this))

        // Each filter box height becomes the top margin of the top content, so the content is not
        // hidden under the filter box.
        mapBoxViewModel.filterBoxHeight.observe(viewLifecycleOwner) { height ->
            applyFilterBoxMargin(height)
        }
    }

    fun startAnimators() {
        // Same pattern as cancelAnimators: a null check now, then a second check on the UI thread.
        animators?.let {
            requireActivity().runOnUiThread {
                animators?.startAnimators()
            }
        }
    }
}
