/*
 * Drives the meter reading screen: it builds one shared SyviVikViewModelState from the injected
 * services, passing itself in as that state's SyviVikService, and hands the UI an active-meter
 * state provider and a dispatcher that both wrap that state. The init block links four flows:
 * changes of the active meter and of pending edits go out as screen events on the external
 * channel, and incoming external events either select a meter or mark a background refresh. Plugin
 * force actions and open-intent requests are routed into the form of whichever meter is open.
 * Service calls run repository or radio work, mostly on the IO dispatcher, and then announce the
 * outcome as a screen event. Everything the state holds is released in onCleared.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import app.garralin.ConfigurationGateway
import app.garralin.HardwareChangeGateway
import app.garralin.PhotoRepository
import app.garralin.PluginHost
import app.garralin.SyviVikRepository
import app.menu.MenuItem2
import app.menu.NavAction
import app.menu.SkipAction
import app.launch.surveys.RdcLauncherResult
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSequenceState
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.system.TorteTixController
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.IDriveByEventService
import com.norvezo.domain.wirelessreading.IRadioReadingService
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.composable.effects.LaunchPluginOpenIntent
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.state.EditPhotoRequest
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SavePhotoRequest
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.BackPressEvent
import com.norvezo.syvivik.viewmodel.BackgroundReadCompletedEvent
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import com.norvezo.syvivik.viewmodel.MeterBookmarkStatusChangedEvent
import com.norvezo.syvivik.viewmodel.MeterChangedEvent
import com.norvezo.syvivik.viewmodel.MeterGroupSkippedEvent
import com.norvezo.syvivik.viewmodel.MeterOpenedEvent
import com.norvezo.syvivik.viewmodel.MeterReadEvent
import com.norvezo.syvivik.viewmodel.PendingChangesEvent
import com.norvezo.syvivik.viewmodel.PhotosAddedOrRemovedEvent
import com.norvezo.syvivik.viewmodel.SafetyMessageModifiedEvent
import com.norvezo.syvivik.viewmodel.SetActiveMeterEvent
import com.norvezo.syvivik.viewmodel.MeterTimedOutExternalEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The lint check is suppressed because a Context is kept in a field; the one kept is the
 * application context that Hilt injects, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class SyviVikViewModel @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val iSyviVikRepo: SyviVikRepository,
    private val iNwbPluginService: PluginHost,
    private val iReaderPhotoRepo: PhotoRepository,
    private val iRadioReadingService: IRadioReadingService,
    internal val iSyviVikAdapter: ExternalEventChannel,
    private val instrumentationService: IInstrumentationService,
    iDriveByEventService: IDriveByEventService,
    torteTixController: TorteTixController,
    garraLinRepo: HardwareChangeGateway,
    iGisSettingsService: IGisSettingsService,
    iRouteSequenceState: IRouteSequenceState,
    photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    override val readingCoordinator: TorteTixCoordinator,
    val log: ILog,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), SyviVikService {
    /**
     * The hardware change gateway is handed out as the configuration service, so
     * HardwareChangeGateway must be a subtype of ConfigurationGateway.
     */
    override val rfctConfigurationService: ConfigurationGateway = garraLinRepo

    /**
     * Read from the repository once, at construction, and not refreshed afterwards.
     */
    val afterReadConfiguration: AfterReadConfiguration =
        iSyviVikRepo.provideAfterReadConfiguration()

	/**
	 * The comparison with true turns a missing or null saved-state entry into false.
	 */
	private val isFromDriveBy = savedStateHandle.get<Boolean>("is-from-driveby") == true

	private val isDriveByReading = iDriveByEventService.driveByServiceReading

    /**
     * One extra buffer slot lets the non-suspending tryEmit in the back handlers succeed while a
     * collector is busy. Under the default overflow policy, a second press while that slot is
     * still full returns false and is dropped, and presses made with no collector are not
     * replayed.
     */
    internal val backPressFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
    )

    /**
     * Property initializers run in declaration order, so the drive-by flag and the back-press flow
     * already exist when this state is built with this view model as its service.
     */
    private val syviVikViewModelState = SyviVikViewModelState.build(
        applicationContext,
        viewModelScope,
        iSyviVikRepo,
        iRouteSequenceState,
        this,
        iGisSettingsService,
        isDriveByReading,
        torteTixController.state,
        photoCaptureSessionCoordinator,
        log,
    )

	/**
	 * The provider and the dispatcher wrap the same state object, so a read through
	 * activeMeterState and an action sent through activeMeterDispatch always refer to the same
	 * meter.
	 */
	private val _syviVikActiveMeterState = ActiveMeterStateProviderImpl(viewModelScope, syviVikViewModelState)
    private val _syviVikActiveMeterDispatch = SyviVikStateDispatcher(syviVikViewModelState)

    /* external API */

    init {
        // Keyed on mid, so a MeterOpenedEvent goes out only when the active meter changes and not
        // on every state update. For example, states with mids 5, 5, 7 send events for 5 and 7
        // only.
        syviVikViewModelState.activeMeterState
            .distinctUntilChangedBy { it.mid }
            .onEach { meterState ->
                iSyviVikAdapter.sendMeterReadingScreenEvent(
                    MeterOpenedEvent(meterState.mid)
                )
            }
            .launchIn(viewModelScope)

        iSyviVikAdapter.receiveExternalEvent()
            .onEach { event ->
                when (event) {
                    is SetActiveMeterEvent -> {
                        // External selection goes straight to the state and does not check for
                        // pending changes, unlike checkPendingChangesAndWarnOrLoad.
                        loadAndSetActive(event.mid, event.activationParameters)
                    }
                    is BackgroundReadCompletedEvent -> {
                        // A full background read is reported as completed; anything else is
                        // reported as a partial read that has arrived.
                        syviVikViewModelState.notifyBackgroundRefresh(
                            event.mid,
                            if (event.isFullRead)
                                BackgroundRefresh.BackgroundReadCompleted
                            else
                                BackgroundRefresh.BackgroundPartialReadArrived
                        )
                    }
                    // A saved partial read that timed out is cleared from the open form.
                    is MeterTimedOutExternalEvent -> {
                        syviVikViewModelState.notifyBackgroundRefresh(
                            event.mid,
                            BackgroundRefresh.BackgroundPartialReadTimedOut
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // The mid is read at the moment each update is emitted, so the event names whichever meter
        // is active at that time.
        syviVikViewModelState.hasPendingChangesUpdate
            .onEach { hasPendingChanges ->
                iSyviVikAdapter.sendMeterReadingScreenEvent(
                    PendingChangesEvent(
                        mid = syviVikViewModelState.activeMeterState.value.mid,
                        hasUnsavedChanges = hasPendingChanges,
                    )
                )
            }
            .launchIn(viewModelScope)

        // Force actions that arrive while no meter form is loaded are dropped by the early return.
        iNwbPluginService.pluginForceActions
            .onEach { forceAction ->
                val meterReadingState = syviVikViewModelState.activeMeterState.value.meterReadingState
                    ?: return@onEach

                // A read action forwards its register index to the form, while a skip asks the
                // form to save with forcePluginSkip set.
                when (forceAction) {
                    is NavAction.ReadAction -> meterReadingState.syviVikContent.onUpdateRegisterIndex(Int.MIN_VALUE, forceAction.index)
                    SkipAction -> meterReadingState.dispatchSyviVikAction(
                        SyviVikAction.FormContentAction.RequestSave(
                            forcePluginSkip = true,
                        )
                    )
                }
            }
            .launchIn(viewModelScope)

        // first suspends until some meter has a loaded form. Because onEach handles intents one at
        // a time, later intents queue behind it instead of being dropped.
        iNwbPluginService.openIntentRequests
            .onEach { intent ->
                val meterReadingState = syviVikViewModelState.activeMeterState
                    .first { it.meterReadingState != null }
                    .meterReadingState
                    ?: return@onEach

                // Awaited before the emit, so the launch request is emitted only after this call
                // returns.
                meterReadingState.syviVikContent.syviVikEffects.awaitActivityEffectCollector()
                meterReadingState.syviVikContent.syviVikEffects.activityLaunchingEffects.emit(
                    LaunchPluginOpenIntent(intent)
                )
            }
            .launchIn(viewModelScope)
    }

    val pluginMenuItems = iNwbPluginService.pluginMenuItems

	/**
	 * Clicks are handed to the plugin host unchanged; the resulting menu list comes back through
	 * pluginMenuItems.
	 */
	fun onPluginMenuItemClicked(item: MenuItem2) {
		iNwbPluginService.onPluginMenuItemClicked(item)
	}

    /**
     * Sets the meter active without checking for unsaved edits; callers that need that check go
     * through checkPendingChangesAndWarnOrLoad.
     */
    fun loadAndSetActive(mid: Int, activationParameters: ActivationParameters? = null) {
        syviVikViewModelState.setMidAsActive(mid, activationParameters)
    }

    fun checkPendingChangesAndWarnOrLoad(mid: Int) =
        checkPendingChangesAndWarnOrLoad(mid, null)

    /**
     * Returns whether the caller may go ahead. For a mid of zero or less nothing is loaded, and
     * the result is true only when there are no pending changes. When a different meter has
     * pending edits, it returns false without loading. Otherwise it loads and returns true. With
     * meter 12 active and edited, mid 15 gives false, while mid 12 reloads and gives true.
     */
    fun checkPendingChangesAndWarnOrLoad(mid: Int, target: ActivationParameters?): Boolean {
        if (mid <= 0) {
            return !syviVikViewModelState.hasPendingChangesUpdate.value
        }
        if (mid != syviVikViewModelState.activeMeterState.value.mid &&
            syviVikViewModelState.hasPendingChangesUpdate.value) {
            return false
        }
        loadAndSetActive(mid, target)
        return true
    }

    /**
     * Restores the last meter only if that mid is positive and no form is loaded yet, so it does
     * not replace a meter that is already open.
     */
    fun initLoadedState(lastActiveMid: Int) {
        if (lastActiveMid > 0) {
            if (syviVikViewModelState.activeMeterState.value.meterReadingState == null) {
                loadAndSetActive(lastActiveMid)
            }
        }
    }

    fun meterCount(): Int = syviVikViewModelState.meterCount()

    internal val activeMeterState: IActiveMeterState
        get() = _syviVikActiveMeterState

    internal val activeMeterDispatch: SyviVikDispatcher
        get() = _syviVikActiveMeterDispatch

    /* SyviVikService API */

    override fun isFromDriveBy(): Boolean {
        return isFromDriveBy
    }

    /**
     * Unlike the public entry points, this selects the meter without passing activation parameters
     * or checking pending changes.
     */
    override fun navigateToMid(mid: Int) {
        syviVikViewModelState.setMidAsActive(mid)
    }

    /**
     * The change event always goes out, but the open form reloads its data only when dataChanged
     * is set and the meter is the active one.
     */
    override suspend fun notifyMeterChanged(mid: Int, dataChanged: Boolean) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            MeterChangedEvent(mid)
        )
        if (dataChanged)
            syviVikViewModelState.refreshDataIfActive(mid)
    }

    override suspend fun notifyBackgroundRefresh(mid: Int, backgroundRefresh: BackgroundRefresh) {
        syviVikViewModelState.notifyBackgroundRefresh(mid, backgroundRefresh)
    }

    /**
     * Both back paths send the same event and tryEmit on backPressFlow; this one suspends, and
     * notifyBackButton below does not.
     */
    override suspend fun notifyBackPress(mid: Int) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            BackPressEvent(mid)
        )

        backPressFlow.tryEmit(true)
    }

    override fun notifyBackButton(mid: Int) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            BackPressEvent(mid),
        )

        backPressFlow.tryEmit(true)
    }

    override suspend fun notifyMetersWereGroupSkipped(currentMid: Int, allMids: ImmutableIntArray) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            MeterGroupSkippedEvent(currentMid, allMids)
        )
    }

    override suspend fun notifyMeterWasRead(mid: Int) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            MeterReadEvent(mid)
        )
    }

    override fun notifyPhotoAdded(mid: Int) {
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            PhotosAddedOrRemovedEvent(mid)
        )
    }

    /**
     * Skip requests run on the IO dispatcher and return the repository's result unchanged.
     */
    override suspend fun requestForcePluginSkip(submittedForm: SubmittedForm): SubmittedFormResult {
        return withContext(Dispatchers.IO) {
            iSyviVikRepo.requestForcePluginSkip(
                submittedForm,
            )
        }
    }

    override suspend fun requestMaxAttemptsSkip(submittedForm: SubmittedForm): SubmittedFormResult {
        return withContext(Dispatchers.IO) {
            iSyviVikRepo.requestMaxAttemptsSkip(submittedForm)
        }
    }

    override suspend fun requestSave(
        submittedForm: SubmittedForm,
        formValidator: ISyviVikValidation,
        formSaveMode: SyviVikAction.FormContentAction.RequestSave,
    ): SubmittedFormResult {
        // Read before switching to the IO dispatcher. It falls back to false when no form is
        // loaded, when there is no replacement state, or when its value is null.
        val replacementPending = syviVikViewModelState.activeMeterState.value.meterReadingState
            ?.replaceMeterState
            ?.getReplacementPending()
            ?.value
            ?: false

        // The replacement flag is passed to the repository with the validator and save mode.
        return withContext(Dispatchers.IO) {
            iSyviVikRepo.requestSave(
                formValidator,
                submittedForm,
                formSaveMode,
                replacementPending,
            )
        }
    }

    /**
     * Runs without waiting in viewModelScope, so the caller gets no result, and the edit is
     * cancelled if the view model is cleared first. The category id is passed as photoSeqNo.
     */
    override fun requestEditPhoto(editPhotoRequest: EditPhotoRequest) {
        viewModelScope.launch {
            iReaderPhotoRepo.requestEditPhoto(
                mid = editPhotoRequest.mid,
                photoId = editPhotoRequest.editedPhotoId,
                photoSeqNo = editPhotoRequest.photoCategoryId,
                description = editPhotoRequest.photoComment,
            )
        }
    }

    override suspend fun requestDeletePhoto(photoId: Long): Boolean =
        iReaderPhotoRepo.requestDeleteExistingPhoto(photoId)

    /**
     * onSuccess runs only when the repository returns a non-null image, and it does not run if the
     * scope is cancelled before the save finishes.
     */
    override fun requestSavePhoto(savePhotoRequest: SavePhotoRequest, onSuccess: (ILocalImage) -> Unit) {
        viewModelScope.launch {
			iReaderPhotoRepo.requestSavePhoto(
                mid = savePhotoRequest.mid,
                photoSource = savePhotoRequest.submittedPhotoUri,
                photoDescription = savePhotoRequest.comment,
                photoId = savePhotoRequest.category,
                latitude = savePhotoRequest.latitude,
                longitude = savePhotoRequest.longitude,
                radius = savePhotoRequest.accuracy,
            )?.let(onSuccess)
		}
	}

    override suspend fun requestLocalPhotos(mid: Int): List<ILocalImage> {
        return iReaderPhotoRepo.requestLocalPhotos(mid)
    }

    /**
     * The event is sent only after the IO write returns. If the write throws, no event goes out.
     */
    override suspend fun updateSafeguardNotice(mid: Int, safeguardNotice: String) {
        withContext(Dispatchers.IO) {
            iSyviVikRepo.updateSafeguardNotice(mid, safeguardNotice)
        }
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            SafetyMessageModifiedEvent(mid)
        )
    }

    /**
     * Uses the same write-then-announce order, and the same SafetyMessageModifiedEvent, as the
     * safeguard notice update.
     */
    override suspend fun updateSpecialInstruction(mid: Int, specialInstruction: String) {
        withContext(Dispatchers.IO) {
            iSyviVikRepo.updateSpecialInstruction(mid, specialInstruction)
        }
        iSyviVikAdapter.sendMeterReadingScreenEvent(
            SafetyMessageModifiedEvent(mid)
        )
    }

    /**
     * Runs on the caller's context, with no switch to IO, and announces the change before
     * returning the new bookmark status.
     */
    override suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean {
        val result = iSyviVikRepo.toggleMeterBookmarkAndGetNewStatus(mid)

        iSyviVikAdapter.sendMeterReadingScreenEvent(
            MeterBookmarkStatusChangedEvent(mid)
        )

        return result
    }

    override suspend fun registerProgressTrackingEvent(
        mid: Int,
        progressLoggingInformation: RequiredProgressLoggingInformation,
    ) {
        iSyviVikRepo.registerProgressTrackingEvent(
            mid = mid,
            progressLoggingInformation = progressLoggingInformation
        )
    }

    /**
     * resetAlarms chooses between resetting alarms and reading the meter with the same job. Both
     * run on the IO dispatcher.
     */
    override suspend fun readWirelessly(
        mid: Int,
        radioReadingJob: RadioReadingJob,
        resetAlarms: Boolean,
    ): RadioOperationResult {

        return withContext(Dispatchers.IO) {
            if (resetAlarms) {
                iRadioReadingService.resetAlarmsOnMeter(mid, radioReadingJob)
            } else {
                iRadioReadingService.readMeter(mid, radioReadingJob)
            }
        }
    }

    /**
     * After the IO delete, the meter is announced as changed with dataChanged set, so an open form
     * for that meter reloads.
     */
    override suspend fun deleteRead(mid: Int) {
        withContext(Dispatchers.IO) {
            iSyviVikRepo.deleteRead(mid)
        }
        notifyMeterChanged(mid, dataChanged = true)
    }

	/**
	 * A change event for the meter goes out before the cancellation result is returned.
	 */
	override suspend fun cancelHardwareOperationOnMeter(mid: Int, garraLinType: GarraLinType): HardwareCancellationResult {
		val result = iSyviVikRepo.cancelHardwareOperation(mid, garraLinType)
        notifyMeterChanged(mid)

		return result
	}

    /**
     * Passes the item statuses through to the repository and returns the launcher it creates.
     */
    override suspend fun retrieveRdcLauncher(
        mid: Int,
        itemsStatus: Array<RdcItemStatus>,
    ): RdcLauncherResult {
        return iSyviVikRepo.createRdcLauncher(
            mid = mid,
            rdcItems = itemsStatus,
        )
    }

    override fun createBarcodeScanningLauncher(isMiu: Boolean): IBarcodeScanningLauncher =
        iSyviVikRepo.createBarcodeScanningLauncher(isMiu)

    override suspend fun configureDateTime(mid: Int, radioReadingJob: RadioReadingJob) =
        iRadioReadingService.configureDateTime(mid, radioReadingJob)

    override fun performHapticFeedbackIfAvailable(milliSeconds: Long) =
        instrumentationService.performHapticFeedbackIfAvailable(milliSeconds)

    fun isUserScrollingEnabled() = iSyviVikRepo.isUserScrollOnGarsaRelEnabled()

	/**
	 * Activity results are passed back to the plugin host, which started the intent through
	 * openIntentRequests.
	 */
	override fun onOpenIntentResult(resultCode: Int, data: Intent?) {
		iNwbPluginService.onOpenIntentResult(resultCode, data)
	}

    /* internal members */

    override fun onCleared() {
        // The shared state is cleared after the base class cleanup. The viewModelScope collectors
        // started in init are cancelled with the scope.
        super.onCleared()

        syviVikViewModelState.clearAll()
    }

}
