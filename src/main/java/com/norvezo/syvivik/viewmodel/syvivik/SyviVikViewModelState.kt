/*
 * Tracks which meter (mid) is currently active and loads its reading state in the background,
 * publishing each step through one StateFlow of DeferrableMeterReadingState. setMidAsActive,
 * reached directly or through dispatch, swaps in a fresh placeholder with a compare-and-set loop,
 * then a coroutine publishes a loading state, builds the reading state with
 * createNewMeterReadingState and publishes it as loaded or not found. The result is kept only if
 * the same mid is still active. Collectors started in init keep position and counts in step with
 * the route sequence data and reset the pending-changes flag when the mid changes. Instances come
 * from build, which starts the flow at EMPTY.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context
import app.garralin.SyviVikRepository
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSequenceState
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.system.TorteTixState
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState.Companion.asLoaded
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState.Companion.asLoadedNotFound
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState.Companion.asLoading
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState.Companion.withPositionAndCounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * Handles the asynchronous creation and population of new meter reading states
 */
class SyviVikViewModelState private constructor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val repo: SyviVikRepository,
    private val routeSequenceState: IRouteSequenceState,
    val service: SyviVikService,
    private val _activeMeterState: MutableStateFlow<DeferrableMeterReadingState>,
    private val gisSettingsService: IGisSettingsService,
    private val isDriveByReading: StateFlow<Boolean>,
    private val torteTixState: StateFlow<TorteTixState>,
    private val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    private val log: ILog,
) {
    /**
     * Read-only view of the backing flow, so callers outside this class can observe the active
     * state but cannot replace it.
     */
    val activeMeterState: StateFlow<DeferrableMeterReadingState>
        get() = _activeMeterState

    /**
     * Set by the onPendingChangesUpdate callback of the active reading state and cleared whenever
     * the active mid changes.
     */
    val hasPendingChangesUpdate = MutableStateFlow(false)

    private val routeSequenceData: StateFlow<RouteSequenceData> = routeSequenceState.routeSequenceData


    /**
     * The three collectors run as children of the given scope for as long as that scope lives. The
     * first one also sees the flow's current value at once, so the flag starts out false.
     */
    init {
        scope.launch {
            launch {
                // Emits only when the mid differs from the previous emission, so a position or
                // count update for the same meter leaves the pending-changes flag alone.
                activeMeterState
                    .distinctUntilChangedBy { it.mid }
                    .collect {
                        hasPendingChangesUpdate.value = false
                    }
            }
            launch {
                // Each route sequence emission is forwarded, and
                // onRefreshCurrentActiveMeterPosition decides whether it concerns the active mid.
                routeSequenceData.collect { newRouteSequenceData ->
                    onRefreshCurrentActiveMeterPosition(newRouteSequenceData)
                }
            }

            launch {
                activeMeterState.collect { state ->
                    log.debug("Active meter state updated: $state")
                }
            }
        }
    }

    private fun positionForMid(mid: Int): Int = routeSequenceData.value.routeIds.indexOfMid(mid)

    fun dispatch(action: SyviVikUiAction) {
        when(action) {
            is EnsureLoadedAtPosition -> {
                val routeOrder = routeSequenceData.value.routeIds
                // Without groups the position maps straight to a mid. With groups,
                // getMidAtOrAdjacent picks one and uses the direction of the last move as its
                // fallback.
                val newMid = if (routeOrder.numberOfGroups == 0) {
                    routeOrder.getMid(action.position)
                } else {
                    routeOrder.getMidAtOrAdjacent(
                        index = action.position,
                        fallbackNext = action.lastMovedForward
                    )
                }
                // Only positive mids are activated, so a lookup that yields 0 or less leaves the
                // active meter unchanged. EMPTY itself uses mid 0.
                if (newMid > 0) {
                    setMidAsActive(newMid)
                }
            }
            is EnsureLoaded -> {
                setMidAsActive(action.mid)
            }
        }
    }

    fun clearAll() {
        // Releases the active reading state but leaves the flow value as it is.
        _activeMeterState.value.meterReadingState?.onRemoval()
    }

    /**
     * Feed new data from the route sequence data - specifically, as it relates to the currently active mid's position and place in the route
     */
    fun onRefreshCurrentActiveMeterPosition(newRouteSequenceData: RouteSequenceData) {
        val old = activeMeterState.value
        // Route data that describes a different active mid is ignored, so a late emission cannot
        // move the current meter.
        if (old.mid != newRouteSequenceData.activeMid) {
            return
        }
        val position = newRouteSequenceData.activeMidPosition
        // The state is rewritten only when the position or the sequence size changed. For example,
        // old position 3 and size 10 against new position 3 and size 11 triggers an update. A
        // change in only the meter count or the next or previous mid does not.
        if (position != old.position || newRouteSequenceData.routeIds.size != old.sequenceCount) {
            _activeMeterState.value = old.withPositionAndCounts(
                index =  position,
                sequenceCount = newRouteSequenceData.routeIds.size,
                meterCount = newRouteSequenceData.routeIds.numberOfMeters,
                nextMid = newRouteSequenceData.nextMid,
                previousMid = newRouteSequenceData.previousMid
            )
        }
    }

    /**
     * Reloads only if the mid is still the active one, and passes forceRefresh so setMidAsActive
     * rebuilds even though the mid is unchanged.
     */
    fun refreshDataIfActive(mid: Int) {
        if (activeMeterState.value.mid == mid) {
            setMidAsActive(newActiveMid = mid, activationParameters = ActivationParameters.afterForcedDataRefresh(), forceRefresh = true)
        }
    }

    companion object {
        /**
         * Placeholder state with mid 0, zero position and counts, and -1 for the next and previous
         * mids. It is the initial value of every new instance.
         */
        internal val EMPTY = DeferrableMeterReadingState.buildNew(0, 0, 0, 0, -1, -1)

        fun build(
            context: Context,
            viewModelScope: CoroutineScope,
            iSyviVikRepo: SyviVikRepository,
            iRouteSequenceState: IRouteSequenceState,
            service: SyviVikService,
            iGisSettingsService: IGisSettingsService,
            isDriveByReading: StateFlow<Boolean>,
            torteTixState: StateFlow<TorteTixState>,
            photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
            log: ILog,
        ): SyviVikViewModelState {
            return SyviVikViewModelState(
                context = context,
                scope = viewModelScope,
                repo = iSyviVikRepo,
                routeSequenceState = iRouteSequenceState,
                service = service,
                _activeMeterState = MutableStateFlow(EMPTY),
                gisSettingsService = iGisSettingsService,
                isDriveByReading = isDriveByReading,
                torteTixState = torteTixState,
                photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                log = log,
            )
        }

        /**
         * Loads the reading state for a mid and reports it through onStateChanged instead of
         * writing the flow: first a loading state, then a loaded or not-found state. It returns at
         * once when that mid is already active and past the New status.
         */
        internal suspend fun ensureStateLoaded(
            state: SyviVikViewModelState,
            mid: Int,
            log: ILog,
            onStateChanged: (DeferrableMeterReadingState) -> Unit,
        ) {
            val existingState = state._activeMeterState.value.takeIf {
                it.mid == mid && it.status != DeferrableMeterReadingState.Status.New
            }
            if (existingState != null) {
                return
            }

            val position = state.positionForMid(mid)
            val routeIds = state.routeSequenceData.value.routeIds
            val old = state.routeSequenceData.value
            val newFormVMState = DeferrableMeterReadingState.buildNew(
                    mid = mid,
                    position = position,
                    sequenceCount = routeIds.size,
                    meterCount = routeIds.numberOfMeters,
                    nextMid = old.nextMid,
                    previousMid = old.previousMid,
            ).asLoading()
            onStateChanged(newFormVMState)
            val newViewModel = createNewMeterReadingState(
                context = state.context,
                iSyviVikRepo = state.repo,
                viewModelScope = state.scope,
                mid = mid,
                isFromDriveBy = state.service.isFromDriveBy(),
                rfctConfigurationService = state.service.rfctConfigurationService,
                isDriveByServiceReading = state.isDriveByReading,
                torteTixState = state.torteTixState,
                photoCaptureSessionCoordinator = state.photoCaptureSessionCoordinator,
                iGisSettingsService = state.gisSettingsService,
                log = log,
                meterReadingService = state.service,
                onPendingChangesUpdate = {
                    if (state.activeMeterState.value.mid == it.first) {
                        state.hasPendingChangesUpdate.value = it.second
                    }
                },
            )
            val updateState = if (newViewModel != null) {
                newFormVMState.asLoaded(newViewModel)
            } else {
                newFormVMState.asLoadedNotFound()
            }
            onStateChanged(updateState)
        }
    }

    fun meterCount() = routeSequenceData.value.routeIds.numberOfMeters

    /**
     * Looks up fresh parameters for the mid and passes them to the active meter's reading state.
     * Nothing happens when the repo returns null or no reading state exists.
     */
    suspend fun notifyBackgroundRefresh(
        mid: Int,
        refresh: BackgroundRefresh
    ) {
        val params = repo.supplyForMid(mid)

        if (params != null)
            activeMeterState.value.meterReadingState?.propagateBackgroundUpdate(
                params, refresh)
    }

    fun setMidAsActive(
        newActiveMid: Int,
        activationParameters: ActivationParameters? = null,
        forceRefresh: Boolean = false,
    ) {
        var update: DeferrableMeterReadingState
        // Retries until compareAndSet succeeds, so a concurrent writer that changes the value
        // between the read and the set makes this loop recompute from the newer value.
        do {
            val stale = _activeMeterState.value

             // The state is replaced when a refresh is forced or the mid changes. Otherwise the
             // stale value is kept and the compare-and-set leaves it in place.
             update = if (forceRefresh || (stale.mid != newActiveMid)) {
                 // The outgoing meter's reading state is released before its placeholder is
                 // replaced.
                 stale.meterReadingState?.onRemoval()

                 // When notifyOpenedMidAndUpdate returns null, the current route sequence data
                 // supplies the position and neighbours instead.
                 val changed = routeSequenceState.notifyOpenedMidAndUpdate(newActiveMid) ?: routeSequenceData.value
                 changed.routeIds.let { s ->
                     DeferrableMeterReadingState.buildNew(
                         mid = newActiveMid,
                         position = changed.activeMidPosition,
                         sequenceCount = s.size,
                         meterCount = s.numberOfMeters,
                         nextMid = changed.nextMid,
                         previousMid = changed.previousMid
                     )
                 }
             } else {
                 stale
             }
        } while(!_activeMeterState.compareAndSet(stale, update))

        // Loading runs asynchronously, so this method returns as soon as the placeholder is in
        // place.
        scope.launch {
            /* Skip if this mid is already loading or loaded */
            val stillActive = _activeMeterState.value.takeIf { it.mid == newActiveMid }
            // Another call has already started loading this mid when its status has moved past
            // New. The launch proceeds when the mid is still New or is no longer the active one.
            if (stillActive != null && stillActive.status != DeferrableMeterReadingState.Status.New) {
                return@launch
            }

            val position = positionForMid(newActiveMid)
            val routeIds = routeSequenceData.value.routeIds
            val old = routeSequenceData.value
            val newFormVMState = DeferrableMeterReadingState.buildNew(
                    mid = newActiveMid,
                    position = position,
                    sequenceCount = routeIds.size,
                    meterCount = routeIds.numberOfMeters,
                    nextMid = old.nextMid,
                    previousMid = old.previousMid,
            ).asLoading()
            // The loading state is published before the reading state is created, so observers see
            // the load in progress.
            _activeMeterState.value = newFormVMState
            // A separate child coroutine hands any reading state in the loading value to the
            // activation hook without delaying the load.
            scope.launch {
                newFormVMState.meterReadingState?.let { state ->
                    if (activationParameters != null) {
                        activationParameters.activation.whenLoaded(state)
                    }
                }
            }

            // A null result means no reading state could be built for this mid, and it becomes the
            // not-found state below.
            val newViewModel = createNewMeterReadingState(
                context = context,
                iSyviVikRepo = repo,
                viewModelScope = scope,
                mid = newActiveMid,
                isFromDriveBy = service.isFromDriveBy(),
                rfctConfigurationService = service.rfctConfigurationService,
                isDriveByServiceReading = isDriveByReading,
                torteTixState = torteTixState,
                photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                iGisSettingsService = gisSettingsService,
                log = log,
                meterReadingService = service,
                onPendingChangesUpdate = {
                    if (activeMeterState.value.mid == it.first) {
                        hasPendingChangesUpdate.value = it.second
                    }
                },
            )

            val updateState = if (newViewModel != null) {
                newFormVMState.asLoaded(newViewModel)
            } else {
                newFormVMState.asLoadedNotFound()
            }
            // The loaded or not-found result replaces the flow value only while this mid is still
            // the active one; otherwise the created reading state is released.
            do {
                val current = _activeMeterState.value
                if (current.mid != newActiveMid) {
                    updateState.meterReadingState?.onRemoval()
                    return@launch
                }
            } while (!_activeMeterState.compareAndSet(current, updateState))

            // The activation hook runs on the published result only after the compare-and-set
            // succeeded, so it never runs for a meter that was replaced in the meantime.
            scope.launch {
                updateState.meterReadingState?.let { item ->
                    if (activationParameters != null) {
                        activationParameters.activation.whenLoaded(item)
                    }
                }
            }
        }
    }
}
