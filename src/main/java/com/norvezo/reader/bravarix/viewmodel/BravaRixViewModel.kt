/*
 * Backs the BravaRix route screen. On construction it loads the route data from the repository,
 * starts the background reading session and the safeguard-zone monitor, and builds the screen and
 * filter state holders from that data. Coroutines in viewModelScope then feed screen events,
 * route-sequence changes, reading-state changes and zone arrivals into those holders, into
 * one-shot effects and into StateFlows the UI collects. Most public methods are thin UI callbacks
 * that dispatch map actions, flip sheet flags or emit effects. onCleared closes the handles that
 * init opened.
 */
package com.norvezo.reader.bravarix.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.norvezo.common.model.route.Route
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.IRouteSequenceState
import com.norvezo.domain.ISafeguardZoneMonitorController
import com.norvezo.domain.ISafeguardZoneService
import com.norvezo.domain.MapLayerOption
import com.norvezo.domain.MapStyleOption
import com.norvezo.domain.SafeguardZone
import com.norvezo.domain.system.TorteTixController
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.ISystemEventService
import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.wirelessreading.IGroupReadingService
import com.norvezo.reader.bravarix.api.RouteFilterResult
import com.norvezo.reader.bravarix.ui.RouteFilterData
import com.norvezo.reader.bravarix.ui.SortByType
import com.norvezo.reader.bravarix.viewmodel.mapscreen.DismissMapOverlay
import com.norvezo.reader.bravarix.viewmodel.mapscreen.MapAction
import com.norvezo.reader.bravarix.viewmodel.mapscreen.RefreshMapData
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent
import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent.ReadingScreenEventType
import com.norvezo.syvivik.viewmodel.SetActiveMeterEvent
import com.norvezo.syvivik.viewmodel.MeterGroupSkippedEvent
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import com.norvezo.syvivik.viewmodel.syvivik.IInstrumentationService
import com.norvezo.reader.bravarix.viewmodel.IBravaRixEffect.None
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.R
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.reader.bravarix.api.IBravaRixRepo

/**
 * The lint suppression covers the Context held as a field; the injected context is the application
 * context, which outlives this view model.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class BravaRixViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val bravaRixRepo: IBravaRixRepo,
    private val systemEventService: ISystemEventService,
    private val torteTixController: TorteTixController,
    private val readingCoordinator: TorteTixCoordinator,
    private val routeSequenceState: IRouteSequenceState,
    gisService: IGisSettingsService,
    iMenuBroadcast: ExternalEventChannel,
    private val groupReadingService: IGroupReadingService,
    private val instrumentationService: IInstrumentationService,
    safeguardZoneService: ISafeguardZoneService,
    private val safeguardZoneMonitorController: ISafeguardZoneMonitorController
) : ViewModel() {

    /**
     * Unchecked cast: construction throws ClassCastException unless the injected channel is the
     * BravarixSyviVikEventBus BravaRixModule provides, since the screen-event stream and the
     * active-meter flag used below exist only on that type.
     */
    private val syviVikAdapter: BravarixSyviVikEventBus = iMenuBroadcast as BravarixSyviVikEventBus
    /**
     * Taken from the repository once in init and handed out unchanged by getBarcodeScanLauncher.
     */
    private val barcodeScanLauncher: IBarcodeScanningLauncher
    /**
     * Read once at construction, so a later change in the repository is not seen by this instance.
     */
    val isBravaRixMapEnabled: Boolean
    /**
     * Only finish() writes this, and it only ever sets it to true; the UI observes it through
     * collectFinishedAsState.
     */
    private val finished = MutableStateFlow<Boolean>(false)
    val torteTixState: StateFlow<TorteTixState>
    
    /**
     * A count of transponder alerts accumulated during background reading activity.
     */
    val torteTixTransponderAlertCount: StateFlow<Int>
    /**
     * Derived in init from the reading state together with the coordinator's blocking operations.
     */
    val torteTixToggleState: StateFlow<TorteTixToggleState>
    /**
     * Holds the default TorteTixStatusCounts() until the first repository load launched by
     * refreshTorteTixStatusCounts completes.
     */
    private val _torteTixStatusCounts = MutableStateFlow(TorteTixStatusCounts())
    val torteTixStatusCounts: StateFlow<TorteTixStatusCounts> =
        _torteTixStatusCounts

    /**
     * Concrete holder kept private so that only this class and backgroundEventDispatch can mutate
     * it; the UI gets the read-only interface below.
     */
    private val _backgroundEventState: BackgroundEventState
    val backgroundEventState: IBackgroundEventState

    /**
     * Translates UI requests into background-state calls. DismissNetworkMessage clears the network
     * message, and PollAutoLogout is forwarded as a polled auto-logout system event.
     */
    val backgroundEventDispatch: IBackgroundEventDispatch = object : IBackgroundEventDispatch {
        override fun dispatch(backgroundEventRequest: IBackgroundEventRequest) {
            when (backgroundEventRequest) {
                IBackgroundEventRequest.DismissNetworkMessage -> _backgroundEventState.dismissNetworkMessage()
                IBackgroundEventRequest.PollAutoLogout ->
                    _backgroundEventState.dispatchEvent(ISystemEvent.IAutoLogout.PolledAutoLogout)
            }
        }
    }

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and an effect emitted while nothing collects is lost.
     */
    private val _bravaRixEffects = MutableSharedFlow<BravaRixViewModelTag>()
    val bravaRixEffects: SharedFlow<BravaRixViewModelTag> = _bravaRixEffects
    /**
     * The safeguard zone currently shown to the user; null means no arrival notice is on screen.
     */
    private val _safeguardZoneArrival = MutableStateFlow<SafeguardZone?>(null)
    val safeguardZoneArrival: StateFlow<SafeguardZone?> = _safeguardZoneArrival
    /**
     * Arrivals that come in while one is already shown, kept in arrival order until
     * dismissSafeguardZoneArrival pops them.
     */
    private val safeguardZoneArrivalQueue = ArrayDeque<SafeguardZone>()
    /**
     * The two handles returned by observeState and the monitor's start, kept so onCleared can
     * close them.
     */
    private val torteTixStateObservation: AutoCloseable
    private val safeguardZoneMonitorCleanup: AutoCloseable

    val bravaRixState: BravaRixState
    val filterState: FilterState
    /**
     * Visibility of the map settings sheet, written only by the two onMapSettings* methods.
     */
    private val _showMapSettingsSheet = MutableStateFlow<Boolean>(false)
    val showMapSettingsSheet: StateFlow<Boolean> = _showMapSettingsSheet

    init {
        barcodeScanLauncher = bravaRixRepo.getBarcodeScanLauncher()
        isBravaRixMapEnabled = bravaRixRepo.isBravaRixMapEnabled()
        torteTixState = torteTixController.state
        torteTixTransponderAlertCount =
            torteTixController.transponderAlertCount
        // Started eagerly in viewModelScope so the toggle value is kept up to date from
        // construction on, not only while the UI collects; it reads IDLE until combine produces
        // its first pair.
        torteTixToggleState = combine(
            torteTixState,
            readingCoordinator.blockingOperations
        ) { state, blockingOperations ->
            TorteTixToggleState.fromState(
                torteTixState = state,
                blockingOperations = blockingOperations
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = TorteTixToggleState.IDLE
        )
        // The active-meter stream comes from the event bus, so this relies on the cast at
        // syviVikAdapter having succeeded.
        _backgroundEventState = BackgroundEventState(
            scope = viewModelScope,
            systemEventService = systemEventService,
            activeMeterChanged = syviVikAdapter.activeMeterChanged
        )
        backgroundEventState = _backgroundEventState

        // A single load result is shared by the screen state and the filter state, so both start
        // from the same route snapshot.
        val bravaRixState_loader = bravaRixRepo.initialiseBravaRixData()
        // observeState is called before startSession, so the observation handle exists before the
        // session begins; both handles and the monitor's are released in onCleared.
        torteTixStateObservation = torteTixController.observeState()
        torteTixController.startSession()
        safeguardZoneMonitorCleanup = safeguardZoneMonitorController.start()
        // The state holder gets viewModelScope as its parent, so its work is cancelled with this
        // view model. Its info callback becomes a ShowSafeguardZoneInfo effect, and its dismiss
        // callback refreshes the map data.
        bravaRixState = BravaRixState.hoistBravaRixState(
            bravaRixData = bravaRixState_loader,
            bravaRixRepo = bravaRixRepo,
            parentScope = viewModelScope,
            readerLocationFlow = gisService.locationFlow,
            routeSequenceData = routeSequenceState.routeSequenceData,
            groupReadingService = groupReadingService,
            context = applicationContext,
            gisSettingsService = gisService,
            linkageClusteringConfig = torteTixController.linkageClusteringConfig,
            readingCoordinator = readingCoordinator,
            safeguardZoneService = safeguardZoneService,
            onShowSafeguardZoneInfo = { zone ->
                viewModelScope.launch {
                    // Wrapped in launch because emit suspends and the callback itself is not a
                    // suspend function.
                    _bravaRixEffects.emit(ShowSafeguardZoneInfo(zone))
                }
            },
            onDismissSafeguardZoneInfo = ::dismissSafeguardZoneInfo,
        )

        val filterDisplayOrder = bravaRixState_loader.filterDisplayOrder
        // The initial filtered count is the size of the loaded mid array, while metersInRoute is
        // the route total.
        filterState = FilterState.hoistFromFilterData(
            metersInRoute = bravaRixState_loader.totalMetersInRoute,
            filteredMetersCount = bravaRixState_loader.midsArray.size,
            routeFilterData = bravaRixRepo.getRouteFilterData(),
            filterPipeline = object : FilterChangeHandler {
                // Each filter change first re-filters through the repository, then switches the
                // ongoing proximity sort. For example, choosing Proximity resumes it, and choosing
                // any other sort type pauses it, so distance re-sorting runs only while the list
                // is sorted by distance.
                override suspend fun onFilterChanged(
                    filterChange: RouteFilterData
                ): RouteFilterResult {
                    val counts = bravaRixRepo.filterRouteItems(filterChange)
                    if (filterChange.sortByItem.sortByType == SortByType.Proximity) {
                        bravaRixRepo.ongoingProximitySort.unpause()
                    } else {
                        bravaRixRepo.ongoingProximitySort.pause()
                    }
                    return counts
                }
            },
            availableScheduledPurposeFilters = bravaRixState_loader.availableScheduledPurposeFilters,
            availableWirelessProtocols = bravaRixState_loader.availableWirelessProtocols,
            availableRouteNames = bravaRixState_loader.availableRouteNames,
            availableSearchTerms = bravaRixState_loader.availableSearchTerms,
            scope = viewModelScope,
            filterDisplayOrder = filterDisplayOrder,
        )
        // Refreshes the filter state once its holder exists, then loads the first status counts in
        // the background.
        filterState.refresh()
        refreshTorteTixStatusCounts()


        viewModelScope.launch {
            // The binding request runs in its own child coroutine, so the two-second delay does
            // not hold up the event collector started below; it is cancelled with the scope if the
            // view model is cleared first.
            launch { delay(2000) ; systemEventService.requestEssentialToolBinding() }

            // Central collector for all EventBus events for BravaRix screen
            syviVikAdapter.receiveMeterReadingScreenEvent().collect { event ->
                when (event.readingScreenEventType) {
                    // Each of these events invalidates the content of the one meter named by
                    // event.mid and reloads the status counts.
                    ReadingScreenEventType.MeterChanged,
                    ReadingScreenEventType.MeterRead,
                    ReadingScreenEventType.SafetyMessageModified,
                    ReadingScreenEventType.MeterBookmarkStatusChanged,
                    ReadingScreenEventType.PhotosAddedOrRemoved -> {
                        bravaRixState.onItemContentInvalidation(event.mid)
                        refreshTorteTixStatusCounts()
                    }

                    // A back press first closes the floating overlay if it is open; only when the
                    // overlay is closed is it passed on to the UI as a BackPress effect.
                    ReadingScreenEventType.BackPress -> {
                        if (bravaRixState.bravaRixMapState.isFloatingSyviVikOpen.value) {
                            onFloatingSyviVikClosed()
                        } else {
                            _bravaRixEffects.emit(BackPress())
                        }
                    }

                    // These two event types need no change on this screen.
                    ReadingScreenEventType.MeterOpened,
                    ReadingScreenEventType.PendingChanged -> Unit
                    // The cast relies on events of this type being MeterGroupSkippedEvent; every
                    // mid in the skipped group is invalidated one by one.
                    ReadingScreenEventType.MeterGroupSkipped -> {
                        (event as MeterGroupSkippedEvent)
                            .allGroupSkipMids.toList().forEach { mid ->
                            bravaRixState.onItemContentInvalidation(mid)
                        }
                    }
                }
            }
        }

        // The empty body discards each value, so the only effect is that the flow is collected for
        // the life of viewModelScope.
        viewModelScope.launch {
            // Central collector for all System Events
            systemEventService.systemEventFlow.collect { }
        }

        // Watch for sort by CLOSEST DISTANCE AWAY
        bravaRixRepo.ongoingProximitySort.collect(8000, viewModelScope)

        // Route sequence changes
        viewModelScope.launch {
            // reduce is used as a pairwise comparison, because the lambda returns current and so
            // becomes the next previous. For example, route ids [1,2] then [1,2] with a new active
            // mid causes no call, and a following [1,3] calls onRouteSequenceInvalidation([1,3]).
            routeSequenceState.routeSequenceData.reduce { previous, current ->
                if (previous.routeIds != current.routeIds) {
                    bravaRixState.onRouteSequenceInvalidation(current.routeIds)
                }
                current
            }
        }

        viewModelScope.launch {
            // The collector receives this view model, so reading-state changes act on it for as
            // long as viewModelScope runs.
            torteTixState.collect(TorteTixStateCollector(this@BravaRixViewModel))
        }

        viewModelScope.launch {
            // Show the first arrival, queue the rest until dismissed
            safeguardZoneMonitorController.arrivals.collect { zone ->
                if (Route.getInstance().vibrateOnReaderNotice()) instrumentationService.performHapticFeedbackIfAvailable(800)
                // The haptic pulse fires for every arrival, including the ones that only get
                // queued.
                if (_safeguardZoneArrival.value == null) {
                    _safeguardZoneArrival.value = zone.zone
                } else {
                    safeguardZoneArrivalQueue.addLast(zone.zone)
                }
            }
        }

        autoStartTorteTix()
    }

    /**
     * Auto-start happens only when BravaRix is offered without DriveBy, the user has enabled
     * background reading, and the coordinator is not held.
     */
    private fun autoStartTorteTix() {
        // For example, modes {BravaRix} with the user setting on and the coordinator free resume
        // BravaRix, while {BravaRix, DriveBy} never auto-starts.
        val availableModes = torteTixController.availableModes
        if (availableModes.contains(TorteTixMode.BravaRix) &&
            !availableModes.contains(TorteTixMode.DriveBy) &&
            torteTixController.isEnabledByUser() &&
            !readingCoordinator.isHeld()
        ) {
            torteTixController.resume(TorteTixMode.BravaRix)
        }
    }

    /**
     * Each call launches its own load and assigns the value when that load finishes, so calls
     * close together can overlap; the last load to finish sets the value.
     */
    private fun refreshTorteTixStatusCounts() {
        viewModelScope.launch {
            _torteTixStatusCounts.value =
                bravaRixRepo.loadTorteTixStatusCounts()
        }
    }

    /**
     * Composable so the UI can read the finished flag as Compose State.
     */
    @Composable
    fun collectFinishedAsState(): State<Boolean> = finished.collectAsState()

    /**
     * Returns false without asking the repository when no reading mode is available; otherwise the
     * repository decides and receives the fixed argument 2.
     */
    fun consumeTorteTixTutorialAutoShow(): Boolean {
        if (!isTorteTixAvailable()) return false
        return bravaRixRepo.consumeTorteTixTutorialAutoShow(2)
    }

    /**
     * Call when user has dealt with the notification about the existing network
     */
    fun consumeExistingNetworkMessage() {
        _backgroundEventState.actionExistingNetworkMessage()
    }

    /**
     * Zones A, B and C arriving in that order show A and queue B and C. The first dismiss shows B,
     * the second C, and the third clears the notice to null.
     */
    fun dismissSafeguardZoneArrival() {
        if (safeguardZoneArrivalQueue.isNotEmpty()) {
            _safeguardZoneArrival.value = safeguardZoneArrivalQueue.removeFirst()
        } else {
            _safeguardZoneArrival.value = null
        }
    }

    /**
     * Also passed to the state holder as its dismiss callback, so closing zone info from either
     * side reloads the map data.
     */
    fun dismissSafeguardZoneInfo() {
        bravaRixState.bravaRixMapState.dispatch(RefreshMapData)
    }

    /**
     * Emits the None effect in place of a warning, launched because emit suspends.
     */
    fun dismissUnsavedChangesWarning() {
        viewModelScope.launch {
            _bravaRixEffects.emit(None)
        }
    }

    fun displayUnsavedChangesDialog(
        forwardedMidOnDiscard: Int,
        discardTarget: UnsavedChangesDiscardTarget,
    ) {
        viewModelScope.launch {
            _bravaRixEffects.emit(ShowUnsavedChangesWarning(forwardedMidOnDiscard, discardTarget))
        }
    }

    fun displayUnsavedChangesDialogCallback(onDiscard: () -> Unit) {
        viewModelScope.launch {
            _bravaRixEffects.emit(ShowDiscardAction(onDiscard))
        }
    }

    fun finish() {
        finished.value = true
    }

    /**
     * Both the caller's flag and the loaded dataMap entry must report a transponder. A mid missing
     * from dataMap, or a false flag, yields null and so no automatic radio start.
     */
    fun getActivationParametersForClick(
        mid: Int,
        hasTransponder: Boolean,
    ): ActivationParameters? {
        if (!hasTransponder) return null

        val dataMap = bravaRixState.meterListState.dataMap
        return if (dataMap[mid]?.hasTransponder == true) {
            ActivationParameters.autoStartRadioReading()
        } else {
            null
        }
    }

    /**
     * Reads the active mid from the latest route-sequence value held by the meter list state.
     */
    fun getActiveMid(): Int =
        bravaRixState.meterListState.routeSequenceData.value.activeMid

    fun getApplicationContext(): Context = applicationContext

    fun getBarcodeScanLauncher(): IBarcodeScanningLauncher = barcodeScanLauncher

    /**
     * Total and filtered counts of 120 and 120 give the plural meter count. Counts of 120 and 30
     * give the found-30-of-120 string, and 120 and 0 give the no-meter string. A route with 0
     * meters takes the first branch with the plural for 0.
     */
    @Composable fun getMeterCountString(): String {
        val totalMetersCount = bravaRixState.totalMetersCount
        val filteredCount = bravaRixState.getFilteredMetersCount().value
        return when {
            totalMetersCount == filteredCount ->
                pluralStringResource(R.plurals.meters_count, totalMetersCount, totalMetersCount)
            filteredCount > 0 ->
                stringResource(R.string.found_x_out_of_y_meters, filteredCount, totalMetersCount)
            else ->
                stringResource(R.string.no_meter_found)
        }
    }

    fun getReadingCoordinator(): TorteTixCoordinator = readingCoordinator

    fun isTorteTixAvailable(): Boolean =
        torteTixController.availableModes.isNotEmpty()

    fun isFabOnStartSide(): Boolean =
        bravaRixRepo.isFabOnStartSide()

    // Publicly accessible actions
    fun navigateToNewMeterAfterHardwareOperation(
        mid: Int,
        activationParameters: ActivationParameters,
        navController: NavHostController
    ) {
        // The steps run in order inside one coroutine: the meter's content is reloaded with its
        // metadata forced, then the active-meter event is sent, and then the app navigates to that
        // meter's syvivik route.
        viewModelScope.launch {
            bravaRixState.onItemContentInvalidation(mid, forceContentMetadataReload = true)
            syviVikAdapter.sendExternalEvent(
                SetActiveMeterEvent(
                    mid = mid,
                    activationParameters = activationParameters
                )
            )
            navController.navigate("syvivik/$mid")
        }
    }


    /**
     * Background observation and the zone monitor are closed before the base cleanup; bravaRixState
     * is cleared last.
     */
    override fun onCleared() {
        torteTixStateObservation.close()
        safeguardZoneMonitorCleanup.close()
        super.onCleared()
        bravaRixState.onCleared()
    }

    /**
     * Also reached from the BackPress handler whenever the floating overlay is open.
     */
    fun onFloatingSyviVikClosed() {
        bravaRixState.bravaRixMapState.dispatch(DismissMapOverlay)
    }

    fun onMapCollectionMethodIconsChanged(enabled: Boolean) {
        bravaRixState.bravaRixMapState.dispatch(MapAction.ToggleCollectionMethodIcons(enabled))
    }

    /**
     * Sends the inverse of the layer's current flag, so a visible layer is hidden and a hidden one
     * is shown.
     */
    fun onMapLayerToggled(style: MapStyleOption, layer: MapLayerOption) {
        bravaRixState.bravaRixMapState.dispatch(
            MapAction.ChangeLayerVisibility(style, layer, !layer.visible)
        )
    }

    /**
     * Dismissing always hides the sheet, whatever its state.
     */
    fun onMapSettingsDismissed() {
        _showMapSettingsSheet.value = false
    }

    fun onMapSettingsRequested() {
        // A request toggles the sheet, so asking again while it is open closes it.
        _showMapSettingsSheet.value = !_showMapSettingsSheet.value
    }

    fun onMapSpiderifyDuplicateMetersChanged(enabled: Boolean) {
        bravaRixState.bravaRixMapState.dispatch(MapAction.ToggleSpiderify(enabled))
    }

    fun onMapStyleChanged(style: MapStyleOption) {
        bravaRixState.bravaRixMapState.dispatch(MapAction.ChangeActiveStyle(style))
    }

    fun openTorteTixStatus() {
        bravaRixRepo.openTorteTixStatusScreen()
    }

    /**
     * Combines the controller's current reading state, with candidate mids as an IntArray and the
     * active mids from its flags, with the map state's debug snapshot.
     */
    fun snapshotTorteTixDebugStateForTestsOnly(): MapSelection {
        val readingState = torteTixController.state.value
        return MapSelection(
            candidateMids = readingState.candidateMids.toIntArray(),
            activeMids = readingState.midFlags.activeMids(),
            mapState = bravaRixState.bravaRixMapState.snapshotDebugState()
        )
    }
}
