package com.norvezo.reader.tortetix.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.system.TorteTixController
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * ViewModel behind the background reading status screen and the toggle's mode dialog.
 *
 * The screen state combines [TorteTixController.state],
 * [TorteTixCoordinator.blockingOperations] and the local per-row connection overrides.
 */
@HiltViewModel
class TorteTixStatusViewModel @Inject constructor(
    private val torteTixController: TorteTixController,
    private val readingCoordinator: TorteTixCoordinator,
    private val transponderConnectionConnector: BackgroundTransponderConnection,
) : ViewModel() {

    /**
     * This is opened for the ViewModel's whole lifetime and closed only in onCleared.
     */
    private val stateObservation: AutoCloseable = torteTixController.observeState()

    /**
     * Per-row connection statuses set while a connect or restart action runs (see
     * [launchTransponderConnectionAction]), so the row shows the change at once. An override is
     * dropped as soon as its action finishes, whatever the outcome.
     */
    internal val localConnectionStatusOverrides =
        MutableStateFlow<Map<BackgroundTransponderConnectionKey, BackgroundTransponderConnectionStatus>>(emptyMap())

    /**
     * The screen state built from [TorteTixController.state],
     * [TorteTixCoordinator.blockingOperations] and [localConnectionStatusOverrides].
     */
    val state: StateFlow<TorteTixStatusUiState> = combine(
        torteTixController.state,
        readingCoordinator.blockingOperations,
        localConnectionStatusOverrides,
    ) { serviceState, activeBlockingOperations, connectionStatusOverrides ->
        TorteTixStatusMapperKt.buildScreenState(serviceState, activeBlockingOperations, connectionStatusOverrides)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), initialValue = TorteTixStatusMapperKt.buildScreenState(torteTixController.state.value, emptyList<Any>(), emptyMap()))

    /**
     * The toggle row's state, derived from the controller state and the coordinator's
     * blocking operations.
     */
    val toggleState: StateFlow<TorteTixToggleState> = combine(
        torteTixController.state,
        readingCoordinator.blockingOperations,
    ) { serviceState, activeBlockingOperations ->
        TorteTixToggleState.fromState(serviceState, activeBlockingOperations)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000L),
        initialValue = TorteTixToggleState.fromState(torteTixController.state.value, readingCoordinator.blockingOperations.value),
    )

    /**
     * The mode preselected in the mode dialog. `null` means the dialog is hidden; otherwise it
     * holds the current mode when that is available, else Walk-By.
     */
    private val _modeDialogDefault = MutableStateFlow<TorteTixMode?>(null)

    /** see [_modeDialogDefault]. */
    val modeDialogDefault: StateFlow<TorteTixMode?> = _modeDialogDefault

    /**
     * Waits up to [STATE_CATCH_UP_TIMEOUT_MS] for the controller state to report [status] for the
     * transponder identified by [key].
     */
    private suspend fun awaitStateConnectionStatus(
        key: BackgroundTransponderConnectionKey,
        status: BackgroundTransponderConnectionStatus,
    ) {
        // On timeout this returns null without throwing. The caller then finishes normally and its
        // override is cleared, so a state that never reports the status still frees the row after
        // 5 s.
        withTimeoutOrNull(STATE_CATCH_UP_TIMEOUT_MS) {
            torteTixController.state.first { serviceState ->
                serviceState.transponderConnections.any { connection ->
                    TorteTixStatusMapperKt.toTransponderKey(connection) == key && connection.connectionStatus == status
                }
            }
        }
    }

    /**
     * Asks the connector to connect [row]'s transponder when it is disconnected. On success the row
     * stays shown as connected until the controller state reports it too, or the wait times out.
     */
    private fun connectTransponder(row: TorteTixTransponderStatusRow) {
        // The check comes before any override is set, so a row that is not disconnected never
        // flashes Connecting.
        if (row.connectionStatus != BackgroundTransponderConnectionStatus.Disconnected) {
            return
        }
        launchTransponderConnectionAction(row) {
            val settledStatus = transponderConnectionConnector.connect(row)
            if (settledStatus == BackgroundTransponderConnectionStatus.Connected) {
                val transponderKey = TorteTixStatusMapperKt.key(row)
                // This replaces the Connecting override for the same key with Connected. Any other
                // result leaves Connecting until the finally block removes it.
                localConnectionStatusOverrides.update { overrides ->
                    overrides + (transponderKey to BackgroundTransponderConnectionStatus.Connected)
                }
                // Holding the action open keeps the Connected override in place until the
                // controller state agrees. Without this wait, the row could drop back to the older
                // state status between the connector returning and the state catching up.
                awaitStateConnectionStatus(transponderKey, BackgroundTransponderConnectionStatus.Connected)
            }
        }
    }

    /**
     * Marks [row] as Connecting, runs [action] in [viewModelScope] and clears the row's override
     * once the action finishes, whatever the outcome.
     */
    private fun launchTransponderConnectionAction(row: TorteTixTransponderStatusRow, action: suspend () -> Unit) {
        val key = TorteTixStatusMapperKt.key(row)
        // The override is set before the coroutine starts, so a second click on the same row sees
        // its key at once and is ignored by the guard in onTransponderClicked.
        localConnectionStatusOverrides.update { overrides -> overrides + (key to BackgroundTransponderConnectionStatus.Connecting) }
        viewModelScope.launch {
            try {
                action()
            } finally {
                // This runs on failure and on cancellation too, including when viewModelScope is
                // cancelled as the ViewModel is cleared. An override therefore never outlives its
                // action.
                localConnectionStatusOverrides.update { overrides -> overrides - key }
            }
        }
    }

    /**
     * Asks the connector to restart the Bridetra transponder, only while reading is resumed and no
     * blocking operation is running.
     */
    private fun restartBridetra(row: TorteTixTransponderStatusRow) {
        val stateIsActive = torteTixController.state.value.status ==
            TorteTixStatus.Resumed
        val blockingOpsIdle = readingCoordinator.blockingOperations.value.isEmpty()
        // Both conditions are read once from the current values, not awaited. When either fails,
        // nothing is marked Connecting.
        if (!stateIsActive || !blockingOpsIdle) {
            return
        }
        launchTransponderConnectionAction(row) { transponderConnectionConnector.restartBridetra() }
    }

    fun acknowledgeTransponderAlerts() {
        torteTixController.acknowledgeTransponderAlerts()
    }

    /**
     * Confirms the mode dialog: hides it, records that the user enabled background reading and
     * resumes in [mode].
     */
    fun confirmTorteTixMode(mode: TorteTixMode) {
        _modeDialogDefault.value = null
        // Confirming counts as the user enabling reading, just as the direct Walk-By path in
        // onToggleChanged does.
        torteTixController.setEnabledByUser(true)
        torteTixController.resume(mode)
    }

    /** Dismisses the toggle's mode dialog without changing the service state. */
    fun dismissTorteTixModeDialog() {
        _modeDialogDefault.value = null
    }

    public override fun onCleared() {
        // The observation is closed before the base class clears, so the controller stops
        // reporting to a cleared ViewModel.
        stateObservation.close()
        super.onCleared()
    }

    /**
     * Switching off pauses reading. Switching on shows the mode dialog when Drive-By is available,
     * otherwise resumes in Walk-By directly.
     */
    fun onToggleChanged(enabled: Boolean) {
        if (!enabled) {
            torteTixController.setEnabledByUser(false)
            torteTixController.pause()
            return
        }
        val availableModes = torteTixController.availableModes
        if (TorteTixMode.DriveBy in availableModes) {
            val previousMode = torteTixController.state.value.mode
            // A null mode, or a mode no longer in availableModes, falls back to Walk-By. For
            // example, a previous Drive-By that is now unavailable preselects Walk-By.
            _modeDialogDefault.value = if (previousMode != null && previousMode in availableModes) {
                previousMode
            } else {
                TorteTixMode.BravaRix
            }
        } else {
            torteTixController.setEnabledByUser(true)
            torteTixController.resume(TorteTixMode.BravaRix)
        }
    }

    /**
     * Restarts a Bridetra transponder or connects any other one. Ignored when the row can't request a
     * connection or an action for it is already running.
     */
    fun onTransponderClicked(row: TorteTixTransponderStatusRow) {
        // One action per row at a time: a key present in the overrides means a connect or restart
        // for that transponder is still running.
        if (!row.canRequestConnection || TorteTixStatusMapperKt.key(row) in localConnectionStatusOverrides.value) {
            return
        }
        when (row.transponderType) {
            BackgroundTransponderType.Bridetra -> restartBridetra(row)
            else -> connectTransponder(row)
        }
    }

    companion object {
        /**
         * This bounds only the state catch-up wait. The stateIn stop delays use their own 5_000
         * literal.
         */
        private const val STATE_CATCH_UP_TIMEOUT_MS = 5_000L
    }
}
