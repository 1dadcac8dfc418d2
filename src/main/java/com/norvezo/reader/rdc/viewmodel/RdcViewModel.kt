/*
 * Drives an RDC survey screen. initialise builds a TaskContext and a SurveyCollection once, then
 * emits a ContentState through liveState. broadcast receives user actions: it forwards field
 * mutations to the SurveyCollection, validates and persists on save, and moves liveState between
 * content, results, close, dismiss and error states. Reviewed photos and GPS fixes become
 * MutateField intentions that are routed back through broadcast. The lateinit fields need a
 * successful initialise first; only handleReviewedPhoto and useInAppCamera check the init flag.
 */
package com.norvezo.reader.rdc.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.activity.ReviewNewPhotoResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import radiomodels.RdcPhotoCaptureHost

@HiltViewModel
class RdcViewModel @Inject constructor(
    @param:ApplicationContext
    val applicationContext: Context,
    private val photoCaptureHost: RdcPhotoCaptureHost,
    private val gisSettingsService: IGisSettingsService,
) : ViewModel() {

    /**
     * Set only after both lateinit fields are assigned without error, so a failed initialise
     * leaves it false and the next call retries.
     */
    private var init = false
    private lateinit var taskContext: TaskContext
    private lateinit var taskDataController: SurveyCollection
    /**
     * Passed into every ContentState. It becomes true on Cancel when changes exist and is cleared
     * by CancellationDecision.
     */
    private val warningState = MutableStateFlow(false)
    private val log = LoggerFactory.getLogger(RdcViewModel::class.java)
    private val _liveState = MutableStateFlow<ViewState?>(null)
    val liveState: StateFlow<ViewState?> = _liveState

    /**
     * Tracks which field is awaiting a GPS fix, null when idle.
     */
    private val _gpsRequestPendingFieldId = MutableStateFlow<String?>(null)
    val gpsRequestPendingFieldId: StateFlow<String?> = _gpsRequestPendingFieldId

    /**
     * The current task context's meter id, or null when none is present.
     */
    fun getMid(): Int? = taskContext.midIfPresent

    /**
     * Returns false before initialisation, so it can be read without touching the unassigned
     * taskContext.
     */
    val useInAppCamera: Boolean
        get() = if (init) taskContext.useInAppCamera else false

    fun handleReviewedPhoto(
        fieldId: String,
        reviewNewPhotoResult: ReviewNewPhotoResult,
    ) {
        if (!init) return
        val targetField = taskDataController.findFieldById(fieldId)
        val mid = taskContext.midIfPresent
        // A missing or non-positive meter id stops the save; for example, a mid of 0 logs a
        // warning and no photo is written.
        if (mid == null || mid <= 0) {
            log.warn("Could not save RDC photo because no meter id is available")
            return
        }
        val photoUri = photoCaptureHost.saveReviewedPhoto(applicationContext, mid, reviewNewPhotoResult)
        if (photoUri == null) {
            log.warn("Could not save reviewed RDC photo for meter id: $mid")
            return
        }
        // Only photo and photos fields receive the saved uri; any other field, or an unknown id,
        // produces no mutation.
        when (targetField) {
            is FieldState.PhotoState -> broadcast(RdcUserIntention.MutateField(targetField.updateFactory(photoUri)))
            is FieldState.PhotosState -> broadcast(RdcUserIntention.MutateField(targetField.updateFactory(photoUri)))
            else -> Unit
        }
    }

    fun broadcast(userIntention: RdcUserIntention) {
        val tag = userIntention.rdcUserIntentionType
        // Field mutations skip this debug log; every other intention logs the loaded survey types
        // and lastSeen.
        if (tag != RdcUserIntentionType.MutateField) {
            log.debug(
                "User action received. [Debug info] - " +
                    "All surveys loaded: " + taskContext.surveys.joinToString { it.type } + "\n" +
                    ", RDC user action: $userIntention" +
                    "\n, Last seen: ${taskDataController.lastSeen}"
            )
        }
        when (tag) {
            RdcUserIntentionType.MutateField -> taskDataController.requestFieldMutation((userIntention as RdcUserIntention.MutateField).fieldUpdate)
            RdcUserIntentionType.SaveSurvey -> {
                val errorFields = taskDataController.validateCurrent(applicationContext.resources)
                // Any invalid result returns without changing liveState, so the form stays
                // displayed.
                if (errorFields != ValidOrInvalid.Valid) {
                    log.debug("Form for type: ${taskDataController.lastSeen} is null, staying on screen")
                    return
                }

                // Persist signature fields and apply the returned field mutations
                viewModelScope.launch {
                    // Signatures are persisted on the IO dispatcher. A thrown exception is caught
                    // here, emitted as an ErrorState, and the remaining steps are skipped.
                    val mutationsResult = runCatching {
                        withContext(Dispatchers.IO) {
                            taskDataController.persistSignatures()
                        }
                    }
                    if (mutationsResult.isFailure) {
                        val e = mutationsResult.exceptionOrNull()
                        log.error("Failed to persist signatures on save", e)
                        _liveState.value = ViewState.ErrorState(e)
                        return@launch
                    }

                    // The returned mutations are applied back on viewModelScope's main dispatcher,
                    // before the next survey is chosen.
                    mutationsResult.getOrDefault(emptyList()).forEach { fieldMutation ->
                        taskDataController.requestFieldMutation(fieldMutation)
                    }

                    // A null from next() leads to a ResultsState built from printResults; any
                    // other value emits a ContentState for the now-displayed survey.
                    if (taskDataController.next() == null) {
                        val entries = taskDataController.printResults()
                        _liveState.value = ViewState.ResultsState(entries, taskContext)
                    } else {
                        _liveState.value = ViewState.ContentState(
                            taskDataController.displayedSurveyName(),
                            warningState,
                            taskDataController.requireRoot()
                        )
                    }
                }
            }
            RdcUserIntentionType.Cancel -> {
                // With unsaved changes, Cancel only raises the warning; otherwise the screen
                // closes at once.
                if (taskDataController.containsChanges()) warningState.value = true else _liveState.value =
                    CloseState
            }
            RdcUserIntentionType.CancellationDecision -> {
                warningState.value = false
                // The warning is always cleared, but the screen closes only when the decision is
                // to drop the changes.
                if ((userIntention as RdcUserIntention.CancellationDecision).obliterateChanges) _liveState.value = CloseState
            }
            RdcUserIntentionType.FailureWithErrorAcknowledgement -> _liveState.value = DismissState
        }
    }

    /**
     * Ensures the activity's taskContext and taskDataController have been initialised, and then extracts the
     * values needed to build an emitted state.
     */
    fun initialise(taskContextProvider: () -> TaskContext) {
        // Repeated calls skip rebuilding and just re-emit content from the existing controller.
        if (!init) {
            log.info("Initialising RDC activity")
            runCatching {
                taskContext = taskContextProvider()
                taskDataController = SurveyCollection.build(viewModelScope, taskContext, applicationContext, photoCaptureHost)
                init = true
            }.onFailure { exception ->
                log.error("Error initialising RDC activity: ", exception)
                _liveState.value = ViewState.ErrorState(exception)
                // Returning here skips the ContentState below, which would otherwise read the
                // unassigned lateinit fields.
                return
            }

        }
        _liveState.value = ViewState.ContentState(
            taskDataController.displayedSurveyName(),
            warningState,
            taskDataController.requireRoot()
        )
    }

    fun requestGpsForField(gpsState: FieldState.LocationState) {
        // Only one GPS request runs at a time; a request for any field is dropped while another is
        // pending.
        if (_gpsRequestPendingFieldId.value != null) return // Already fetching — ignore re-click
        _gpsRequestPendingFieldId.value = gpsState.id
        viewModelScope.launch {
            // Uses an immediate location when pollCurrentLocation returns one; otherwise it
            // suspends until locationFlow emits its first non-null value.
            val currentLocation = gisSettingsService.pollCurrentLocation()
                ?: gisSettingsService.locationFlow.filterNotNull().first()
            broadcast(RdcUserIntention.MutateField(gpsState.updateFactory(currentLocation)))
            // Cleared only after the mutation is broadcast, so the field stays marked as pending
            // until a location arrives.
            _gpsRequestPendingFieldId.value = null
        }
    }
}
