/*
 * Runs the drive-by reading screen: onCreate gets the view models, sets up sounds, binds
 * DriveByService when transponders are configured, loads the bounds of downloaded offline map
 * regions in the background and sets the Compose content. Once both the panel binding and the map
 * fragment exist, initializeFragments does the one-time wiring: legend, counters, GPS and
 * offline-map warnings, observers for route events and filter changes, and the turn-by-turn
 * reducer. All user-facing messages go through driveByReadResultCallback, keyed by an id so they
 * can later be cleared. onResume and onPause register and unregister the location-mode receiver as
 * a pair, and onDestroy releases sounds, stops the service only when finishing, and unbinds.
 */
package com.norvezo.reader.driveby.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.common.base.Stopwatch
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.model.CollectionEvent
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.Read
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.DriveByService
import com.norvezo.common.utils.DriveBySounds
import com.norvezo.reader.LocationAwareActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentDriveByPanelBinding
import app.db.RouteItem
import com.norvezo.reader.db.model.DriveByStatus
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.ReadCounts
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.ui.turnbyturn.DriveByPanelSwitcher
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity
import com.norvezo.reader.screens.offlinemode.OfflineMapsViewModel
import com.norvezo.reader.ui.DialogFragmentBuilder
import com.norvezo.reader.ui.adapter.MapStyleAdapter
import com.norvezo.reader.ui.views.ErrorLabelsView
import app.driveby.map.MeterMapStyles
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

class DriveByActivity : LocationAwareActivity() {
    /**
     * Guards initializeFragments so its wiring runs once per activity instance; it is set only
     * after every step there has run.
     */
    private var fragmentsInitialized = false
    /**
     * Stays null when no transponders are configured, because the service is bound only in that
     * case; every use goes through a safe call.
     */
    internal var driveByService: DriveByService? = null
    var mapBoxFragment: MapBoxFragment? = null
    internal var driveByPanelSwitcher: DriveByPanelSwitcher? = null
    /**
     * Assigned only inside initializeFragments, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meterMapStyles: MeterMapStyles
    /**
     * Assigned first in onCreate; onBackPressed, onResume and the filter collector all depend on
     * it being set.
     */
    internal lateinit var mapBoxViewModel: MapBoxViewModel
    private lateinit var offlineMapsViewModel: OfflineMapsViewModel

    // only used in testing
    val mapBoxViewModelForTesting get() = mapBoxViewModel
    /**
     * Built in onCreate and also stored on Master5Reader as a shared static, then cleaned up on
     * every onDestroy.
     */
    internal lateinit var driveBySounds: DriveBySounds
    var panelBinding: FragmentDriveByPanelBinding? = null
    internal var readCounts: ReadCounts? = null
    internal var errorLabels: ErrorLabelsView? = null
    /**
     * Computed once in onCreate; it decides the bind in onCreate, the unbind in onDestroy and
     * whether initializeFragments posts the no-transponder message.
     */
    internal var hasTransponders: Boolean = false

    internal var turnByTurnMenuReducer: TurnByTurnMenuReducer? = null

    internal val mapBoxFragmentTag = "MAPBOX_FRAGMENT_TAG"

    internal val unfilteredRouteItems: UnfilteredRouteItems = Route.getUnfilteredRouteItems()
    internal val filteredRouteItems: FilteredRouteItems = Route.getFilteredRouteItems()

    val driveByPanelSwitcherId = View.generateViewId()
    val mapBoxFragmentId = View.generateViewId()

    private val serviceConnection = DriveByServiceConnection(this)
    /**
     * Filled asynchronously by fillOfflineRegions; if initializeFragments reads it before loading
     * finishes, none() on the empty list is true and the offline warning is posted.
     */
    private val offlineRegionBounds = ArrayList<LatLngBounds>()

    /**
     * Appends the bounds of each downloaded region without clearing first; a region whose
     * definition has no bounds throws on the !! assertion.
     */
    internal suspend fun fillOfflineRegions() {
        val regions = offlineMapsViewModel.getDownloadedRegions(this)
        for (region in regions) {
            offlineRegionBounds.add(region.definition.bounds!!)
        }
    }

    /**
     * Hands a DriveByEventHandler to the view model as its (Int) -> Boolean predicate for deciding
     * which meter icons show.
     */
    private fun refreshMeterMarkerVisibilityFromFilters() {
        mapBoxViewModel.computeIconVisibility(DriveByEventHandler(this, 5) as (Int) -> Boolean)
    }

    /**
     * Posts an immediate warning when there is no fix yet, then after 30 seconds rechecks location
     * status and shows the GPS dialog once unless it was already acknowledged; any exception in
     * the delayed block is caught and dropped.
     */
    @SuppressLint("MissingPermission")
    fun checkGps() {
        if (isDestroyed)
            return

        if (location == null) {
            driveByReadResultCallback.addMessage("Unreliable Gps", ErrorLevel.Warning, ResourceUtils.getString(R.string.start_driving), true)
        }
        Handler().postDelayed({
            try {
                readerLocationManager?.checkLocationStatus()
                if (!Master5Reader.gpsIsEnabled() && !gpsWarningShown) {
                    DialogFragmentBuilder(this).setTitle(R.string.gps_not_enabled)
                        .setIcon(R.drawable.baseline_info_black_24dp)
                        .setMessage(getString(R.string.the_gps_hardware_on_the_phone_has))
                        .setCancelable(false)
                        .preventDismiss(true)
                        .setPositiveButton(R.string.ok) { which -> gpsWarningShown = true }.create()
                        .show(supportFragmentManager, "gps_warning")
                }
            } catch (e: Exception) {
            }
        }, 30000)
    }

    /**
     * The single message sink for this screen; onCreate also hands it to the view model as its
     * callbacks target.
     */
    internal val driveByReadResultCallback = DriveByReadCallbacks(this)

    /**
     * Does nothing unless both arguments are non-null, wiring has not run yet and the fragment
     * manager has not saved state, since dialogs are shown here. A missing errorLabels returns
     * before the flag is set, so a later call can retry.
     */
    fun initializeFragments(panelBinding: FragmentDriveByPanelBinding?, mapBoxFragment: MapBoxFragment?) {
        if (panelBinding != null && mapBoxFragment != null &&
            !fragmentsInitialized && !supportFragmentManager.isStateSaved
        ) {
            errorLabels = mapBoxFragment.errorLabels ?: return
            driveByPanelSwitcher = panelBinding.driveByPanelSwitcher
            // The last known location is an optional extra; without it the view model starts with
            // no GPS position.
            val lastLocation = intent.extras?.getParcelable<Location>("last_location")
            mapBoxViewModel.lastGpsLocation = if (lastLocation != null) LatLng(lastLocation) else null

            if (!hasTransponders)
                notifyNoTransponder()

            val stopwatch = Stopwatch.createStarted()


            meterMapStyles = MeterMapStyles(false)
            meterMapStyles.addMeterMarkers(Route.getUnfilteredRouteItems().counters.getUsedCollectionMethods())
            // Needs readCounts from onCreate; refreshCounters silently returns if it is absent.
            refreshCounters()

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            panelBinding.drivebyExtraData.legendList.adapter =
                MapStyleAdapter(
                    this@DriveByActivity,
                    meterMapStyles.getLegendIcons()
                )

            if (ReaderConfig.isLoneWorkerRunning()) {
                toggleLoneWorkerIfNecessary(this, true)
            }

            DriveByActivity.log.debug("Drive by activity took $stopwatch")

            // The OK button sets the shared gpsWarningShown flag, which also suppresses the later
            // dialog in checkGps.
            if (!gpsWarningShown) {

                DialogFragmentBuilder(this@DriveByActivity)
                    .setTitle(R.string.ensure_valid_gps)
                    .setIcon(R.drawable.baseline_info_black_24dp)
                    .setMessage(getString(R.string.on_this_screen))
                    .setCancelable(false)
                    .preventDismiss(true)
                    .setPositiveButton(R.string.ok) { gpsWarningShown = true }.create()
                    .show(this.supportFragmentManager, "gps_warning")
            }

            //Show the notification after 5 seconds to avoid warnings on quick checks.
            Handler().postDelayed({
                // checkGps itself waits another 30 seconds before its dialog check, so that check
                // happens about 35 seconds after this wiring.
                try {
                    checkGps()
                } catch (e: Exception) {
                }
            }, 5000)

            // The offline-map warning needs a current fix, the warning setting enabled and online
            // maps not forced.
            if (!isDestroyed && location != null && ReaderConfig.isDrivebyOfflineMapWarning &&
                !ReaderConfig.isDrivebyForceOnlineMaps
            ) {
                val now = System.currentTimeMillis()
                // Shown at most once a day: last shown at time T, a check at T plus 23 hours gives
                // 82,800,000 ms, below 86,400,000, so it is skipped; at T plus 24 hours it passes.
                if (now - ReaderConfig.drivebyOfflineMapWarningLastDisplayedTime >= TimeUnit.DAYS.toMillis(
                        1
                    )
                ) {
                    // The timestamp is updated only when the warning is actually posted, so being
                    // inside a downloaded region does not reset the daily window.
                    if (offlineRegionBounds.none { it.contains(LatLng(location!!)) }) {
                        ReaderConfig.drivebyOfflineMapWarningLastDisplayedTime = now
                        val hintText = ResourceUtils.getString(R.string.driveby_offline_map_warning)
                        driveByReadResultCallback.addMessage(
                            "No offline map downloaded for this area",
                            ErrorLevel.Warning,
                            hintText,
                            true,
                            { startActivity(Intent(this, OfflineMapsActivity::class.java)) }
                        )
                    }
                }
            }

            val events = Route.getFilteredRouteItems().events
            // Observed with this activity as lifecycle owner; onDestroy also removes these
            // observers explicitly.
            events.observe(this@DriveByActivity, DriveByEventHandler(this@DriveByActivity, 4) as (CollectionEvent<RouteItem>) -> Unit)

            // launchWhenResumed pauses collection while not resumed; conflate keeps only the
            // latest update, and debounce(200) turns a burst of filter changes into one refresh
            // 200 ms after the last.
            lifecycleScope.launchWhenResumed {
                mapBoxViewModel.filterUpdateFlow
                    .conflate()
                    .debounce(200)
                    .collect {
                        refreshMeterMarkerVisibilityFromFilters()
                    }
            }

            checkLocationService()
            // mapReadyState can emit more than once; the null check builds the reducer only on the
            // first ready emission.
            if (Route.getInstance().guidedNavigationEnabled()) {
                mapBoxFragment.mapReadyState.observe(this) { ready ->
                    if (ready && turnByTurnMenuReducer == null) {
                        turnByTurnMenuReducer = TurnByTurnMenuReducer.generate(mapBoxFragment, driveByPanelSwitcher!!, mapBoxViewModel.txtStateData, mapBoxViewModel.tbtEtaModeState, mapBoxViewModel.showDriveByCountersState, this, this)
                    }
                }
            }
            fragmentsInitialized = true
        }
    }


    /**
     * Adds a serious "LOCATION_OFF" message when location is off and clears that same id when it
     * is on, so calling it repeatedly keeps a single message.
     */
    fun checkLocationService() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //if location manager is enabled, clear out any location service error messages
        val gpsEnabled: Boolean = locationManager.isLocationEnabled
        if (!gpsEnabled) {
            driveByReadResultCallback.addMessage(
                "LOCATION_OFF",
                ErrorLevel.SeriousError, ResourceUtils.getString(R.string.turn_on_gps), false
            )
        } else {
            driveByReadResultCallback.clearMessage("LOCATION_OFF")
        }
    }

    /**
     * Unread is derived as meterCount minus failed, read and alerts: 100 meters with 10 failed, 60
     * read and 5 alerts gives 25 unread. The four status counts are set as locale-formatted text;
     * total and read meters are set as raw numbers.
     */
    fun refreshCounters() {
        val r = readCounts ?: return
        val localRouteItems = Route.getUnfilteredRouteItems()

        val formatter = Conversion.getLocaleSpecificFormatter()
        val readRoute = localRouteItems.counters.readByCollectionMethod.total()
        val notRead = localRouteItems.counters.readByDriveByStatus.get(DriveByStatus.FailedOrSkipped)
       val read = localRouteItems.counters.readByDriveByStatus.get(DriveByStatus.ReadWithoutCriticalAlarm)
       val alerts = localRouteItems.counters.readByDriveByStatus.get(DriveByStatus.ReadWithCriticalAlarm)
       val remaining = localRouteItems.counters.meterCount - notRead - read - alerts


       r.unread.set(formatter.format(remaining))
        r.failed.set(formatter.format(notRead))
        r.read.set(formatter.format(read))
        r.alerts.set(formatter.format(alerts))
        r.totalMeters.set(localRouteItems.counters.meterCount)
        r.readMeters.set(readRoute)
        r.computeCommonTextSize()
    }

    /**
     * Skipped once the activity is destroyed, so no message is posted to a dead screen.
     */
    fun notifyNoTransponder() {
        if (isDestroyed)
            return

        driveByReadResultCallback.addMessage("DriveBy Activity", ErrorLevel.SeriousError, getString(R.string.no_transponders_for_this_drive_by), false);
    }

    /**
     * Only results for CODE_METER_DETAIL with RESULT_OK are handled; the "readsentered" extra must
     * be a List, and elements that are not Read or have no meter are skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (CODE_METER_DETAIL == requestCode && Activity.RESULT_OK == resultCode) {

            val garsaRelFragmentReads = data?.getSerializableExtra("readsentered")

            if (garsaRelFragmentReads is List<*>) {
                garsaRelFragmentReads.forEach { read ->
                    if (read is Read) {
                        val readMeter = read.meter
                        if (readMeter != null) {
                            driveByReadResultCallback.readSuccessful(readMeter.routeItemEntity, read)
                        }
                    }
                }
            }
        }
    }


    /**
     * The filtered meters state gets the first chance to consume back; only when it returns false
     * does the activity go back.
     */
    override fun onBackPressed() {
        if (mapBoxViewModel.filteredMetersState.onBackPressed())
            return

        super.onBackPressed()
    }

    /**
     * Order matters: the view model must exist before its location manager and callbacks target
     * are set, and sounds are populated before being shared with Master5Reader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = Route.getInstance()
        mapBoxViewModel = ViewModelProvider(this@DriveByActivity).get(MapBoxViewModel::class.java)
        mapBoxViewModel.initReaderLocationManager(readerLocationManager)
        mapBoxViewModel.callbacksTarget = driveByReadResultCallback
        readCounts = ViewModelProvider(this).get(ReadCounts::class.java)
        offlineMapsViewModel = ViewModelProvider(this).get(OfflineMapsViewModel::class.java)

        driveBySounds = DriveBySounds(this).apply {
            setPlaySounds(ReaderConfig.isPlayDrivebySounds)
            populateSounds()
        }
        Master5Reader.driveBySounds = driveBySounds
        // Binding with BIND_AUTO_CREATE creates the service if needed; nothing is bound when the
        // transponder list is empty.
        hasTransponders = TranspondersConfig.transponders.size > 0
        if (hasTransponders) {
            val intent = Intent(this, DriveByService::class.java)
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }

        lifecycleScope.launch { fillOfflineRegions() }

        setContent {
            DriveByScreenContent(this@DriveByActivity, route)()
        }
        // Each reader's connection changes reach the map tagged with that reader's transponder type.
        for (reader in SelnoTecManager.getInstance().readers) {
            reader.statusUpdates.observe(this) { status ->
                mapBoxViewModel.onBluetoothConnectionEvent(Pair(reader.readerTransponderType, status))
            }
        }
    }

    /**
     * Counters and legend show in idle, loading, none and error states, hide in count and location
     * states, and follow the visible flag only while active.
     */
    internal fun setDriveByBottomCountersAndLegendVisibility(tbtMenuState: TbtMenuState, visible: Boolean) {
        panelBinding?.driveByBottomCountersAndLegend?.apply {
            visibility = when (tbtMenuState) {
                is TbtMenuState.IdleState,
                is TbtMenuState.LoadingState,
                is TbtMenuState.NoneState,
                is TbtMenuState.HttpErrorState,
                is TbtMenuState.ErrorState -> View.VISIBLE

                is TbtMenuState.CountState, is TbtMenuState.LocationState -> View.GONE

                is TbtMenuState.ActiveState -> if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Posts startAsync to the main looper after 100 ms; if the service is not connected by then
     * the safe call makes it a no-op.
     */
    fun startDriveByService() {
        Handler(Looper.getMainLooper()).postDelayed({
            driveByService?.startAsync()
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the callback stops the service from reporting reads into this destroyed
        // instance, since the service may outlive it.
        driveByService?.setReadResultCallback(null)
        // The route may still be loading, in which case there are no observers to remove.
        Route.getInstanceOrNullWhenLoading()?.filteredRouteItems?.events?.removeObservers(this)
        // Sounds are released on every destroy, since onCreate builds a new player. The service
        // is stopped only when the activity is really finishing, not when it is recreated.
        driveBySounds.cleanUp()
        if (isFinishing) {
            driveByService?.stopAsync()
        }
        // Unbinding is tied to hasTransponders, matching the bind in onCreate. Without
        // transponders nothing is bound.
        if (hasTransponders)
            unbindService(serviceConnection)
    }

    /**
     * Pairs with the registration in onResume, so the receiver is only active while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(gpsLocationUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Markers, icon visibility and counters are refreshed on every resume to pick up changes
        // made while another screen was in front.
        mapBoxViewModel.refreshMeterMarkers()
        mapBoxViewModel.computeIconVisibility(DriveByEventHandler(this, 5) as (Int) -> Boolean)
        refreshCounters()
        // Listens for location mode changes; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // from this app and the system.
        ContextCompat.registerReceiver(this, gpsLocationUpdateReceiver,
            IntentFilter(LocationManager.MODE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }


    companion object {
        internal val log: Logger = LoggerFactory.getLogger(DriveByActivity::class.java)

        /**
         * Request code compared in onActivityResult to pick out results from the meter detail
         * screen.
         */
        val CODE_METER_DETAIL = 1

        /**
         * Shared across all instances in the process: once either dialog's OK is pressed, neither
         * GPS dialog reappears until the process restarts.
         */
        @JvmField
        var gpsWarningShown: Boolean = false
    }

    /**
     * Registered in onResume and unregistered in onPause.
     */
    var gpsLocationUpdateReceiver: BroadcastReceiver =LocationServiceReceiver(this)
}
