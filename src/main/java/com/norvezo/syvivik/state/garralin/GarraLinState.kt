/*
 * Holds the screen state for one hardware change: a new meter, a meter replacement, an MIU
 * operation or an ad hoc read. It turns user events and configuration-tool results into calls on a
 * configuration coordinator. The companion hoist builds the child states and a shared effects flow
 * for that kind of change. The init block then starts collectors on the MIU selection and on the
 * RFCT and NFC result flows. Events come in through dispatch, requestConfiguration or those
 * collectors, which mostly call the coordinator inside parentScope and pass the returned status to
 * updateChangeStatus. There the status becomes field errors, a new phase, a banner error, a new
 * targetMid or the final result.
 */
package com.norvezo.syvivik.state.garralin

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.garralin.HardwareChange
import app.garralin.HardwareChangeGateway
import app.garralin.NewMeterData
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import com.norvezo.domain.ILog
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.rfct.RfctError
import com.norvezo.domain.rfct.rfctErrorToMessage
import com.norvezo.domain.utils.data.signature.SignatureState
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.syvivik.activity.hardware.ErrorState
import com.norvezo.syvivik.state.RadioReadingState
import com.norvezo.syvivik.viewmodel.configuration.*
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeStatus.HardwareChangeCategory
import com.norvezo.syvivik.viewmodel.configuration.RFCTError
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from hoist, which creates the flows and child
 * states passed in here. As a ConfigurationDispatcher it serves events through dispatch and the
 * signature dispatcher through getSignatureDispatcher.
 */
class GarraLinState private constructor(
    val targetMid: AtomicReference<Int?>,
    val hardwareChange: HardwareChange,
    val garraLinService: HardwareConfigurationCoordinator,
    val context: Context,
    val useInAppCamera: Boolean,
    val garraLinRepo: HardwareChangeGateway,
    val parentScope: CoroutineScope,
    val radioReadingState: RadioReadingState,
    val newMeterState: NewMeterState?,
    val newMiuState: NewMiuState2,
    val garraLinEffects: MutableSharedFlow<GarraLinAction>,
    val miuTransponderWarning: MutableStateFlow<String>,
    val garraLinPhase: MutableStateFlow<GarraLinPhase>,
    val signatureState: SignatureState
) : ConfigurationDispatcher {

    /**
     * Private, so only updateChangeStatus can write it, and only on a Done status.
     */
    private val garraLinResult: MutableStateFlow<GarraLinResult?> = MutableStateFlow(null)
    /**
     * Shared by the NorriviaConfigEvent and ItronConfigEvent paths. It gets a scanned serial
     * first, and when it returns false the event falls back to the child state's own dispatch.
     */
    private val miuSerialBatch = MiuSerialBatchUpdater(newMeterState, newMiuState)

    /**
     * The same signatureState object also takes signature and photo-category errors in
     * updateChangeStatus and feeds every SubmittedNewMeterForm.build call.
     */
    override fun getSignatureDispatcher(): ISignatureDispatch = signatureState

    /**
     * Receives messages from updateChangeStatus, from the missing-mid and missing-read checks in
     * requestConfiguration, and from postErrorMessage.
     */
    val errorState = ErrorState()

    /**
     * Both callbacks use ConfigurationType.Itron, so both go through the Itron branch of
     * requestConfiguration and need a read id. Skipping passes a null form, and a request passes
     * the form from the second lambda parameter.
     */
    internal val radianConfigurationState =
        RadianConfigurationState.hoist(
            onRequestSkipConfiguration = { requestConfiguration(ConfigurationType.Itron, null) },
            onRequestConfiguration = { _, form -> requestConfiguration(ConfigurationType.Itron, form) }
        )

    /**
     * Here the form is the first lambda parameter, while the Radian callback above takes it from
     * the second. Both callbacks route to the Norrivia branch.
     */
    val norriviaConfigurationState = NorriviaConfigurationState.hoist(
        onRequestSkipConfiguration = { requestConfiguration(ConfigurationType.Norrivia, null) },
        onRequestConfiguration = { form, _ -> requestConfiguration(ConfigurationType.Norrivia, form) }
    )

    /**
     * Launches the RFCT and NFC tools. Its rfctResultFlow, rfctErrorFlow and nfcResultFlow are
     * collected in init, not in the dispatch branches that launch the tools.
     */
    val configurationToolState =
        ConfigurationToolState.hoist(parentScope, garraLinRepo, garraLinService.readingCoordinator)

    /**
     * Reads the shared reference on each access, so the value can change once a Configuring status
     * has set a new mid.
     */
    val mid: Int?
        get() = targetMid.get()

    val garraLinType: GarraLinType
        get() = hardwareChange.garraLinType

    /**
     * Branches first on the category and then on the concrete status type. The Configuring and
     * Done branches cast without checking, so those categories must only come with
     * ConfiguringState and CompletedHardwareOperation values. For example, a
     * ConfiguringNorriviaMeter with mid 42 sets targetMid to 42, updates the Norrivia state and
     * moves the phase to ConfiguringNorrivia.
     */
    private fun updateChangeStatus(action: HardwareChangeResult2) {
        when (action.hardwareChangeCategory) {
            HardwareChangeCategory.Initial -> {
                when (action) {
                    is ValidationErrors -> {
                        // Each validation result goes to the state that shows that field.
                        // newMeterState is null for an MIU operation, so the meter serial and
                        // replacement photo errors are not applied then.
                        newMiuState.updateIndexErrorMessage(action.indexError)
                        newMiuState.updateMiuError(action.miuSerialValidationResult)
                        newMeterState?.updateMeterSerialErrorMessage(action.meterSerialError)
                        newMeterState?.updateReplacementPhotoErrorMessage(action.replacementPhotoError)
                        signatureState.updateSignatureErrorMessage(action.signatureError)
                        signatureState.updatePhotoCategoryErrorMessage(action.photoCategoryError)

                        // invalid submitting the form by the user
                        radioReadingState.closeActiveJob()
                    }

                    is New -> {
                        // nothing to do for a new hardware change
                    }
                }
            }

            HardwareChangeCategory.WirelessProgressError -> {
                // nothing to do for this category
            }

            HardwareChangeCategory.Forwarded -> {
                // nothing to do for this category
            }

            HardwareChangeCategory.Configuring -> {
                // Set before the inner branch, so later configuration requests and the RFCT and
                // NFC collectors in init work on this mid.
                targetMid.set((action as ConfiguringState).mid)
                when (action) {
                    is ConfiguringItronMeter -> {
                        radianConfigurationState.updateWithStatus(action)
                        garraLinPhase.value = GarraLinPhase.ConfiguringRadian
                    }

                    is ConfiguringNorriviaMeter -> {
                        norriviaConfigurationState.updateWithStatus(action)
                        garraLinPhase.value = GarraLinPhase.ConfiguringNorrivia
                    }

                    is ConfiguringWithRfct -> {
                        garraLinPhase.value = GarraLinPhase.ConfiguringWithRfct
                    }
                }
            }

            HardwareChangeCategory.Error -> {
                when (action) {
                    is ConfigurationError -> {
                        // The coordinator's message is shown unchanged, and nothing is closed
                        // here, unlike the RFCT branch below.
                        errorState.setError(action.errorMessage)
                    }

                    is RFCTError -> {
                        // A message that is null or blank, such as one holding only spaces, falls
                        // back to the localized text that rfctErrorToMessage builds from context
                        // and the RfctError value.
                        val errorMessage =
                            action.message?.takeIf { it.isNotBlank() }
                                ?: rfctErrorToMessage(
                                    context,
                                    action.rfctError
                                )
                        // a job would have been attempted at this point
                        radioReadingState.closeActiveJob()
                        errorState.setError(errorMessage)
                    }

                    else -> {
                        // other errors are not shown here
                    }
                }
            }

            HardwareChangeCategory.Done -> {
                // The result subtype follows the hardwareChange this state was built for, not the
                // status. Each branch copies targetMid from the completed status, so a NewMeter
                // change that completes with mid 12 yields NewMeterResult(12).
                val updatedGarraLinResult: GarraLinResult =
                    when (hardwareChange) {
                        is HardwareChange.ReplacingMeter -> {
                            GarraLinResult.ReplaceMeterResult((action as CompletedHardwareOperation).targetMid)
                        }

                        is HardwareChange.NewMeter -> {
                            GarraLinResult.NewMeterResult((action as CompletedHardwareOperation).targetMid)
                        }

                        is HardwareChange.MiuOperation -> {
                            GarraLinResult.ReplaceMiuResult((action as CompletedHardwareOperation).targetMid)
                        }

                        is HardwareChange.AdhocMeterRead -> {
                            GarraLinResult.AdhocReadResult((action as CompletedHardwareOperation).targetMid)
                        }
                    }
                // The UI observes this through collectGarraLinResultAsState. It stays
                // null until a Done status arrives.
                garraLinResult.value = updatedGarraLinResult
            }
        }
    }

    /**
     * Runs on each MIU selection through the init collector, and on SaveAction while a warning is
     * showing. Any one of a manual read, an added transponder, or a transponder the repository
     * reports for the collection method clears the warning. With all three false, the warning text
     * is set.
     */
    private fun validateMiuTransponder(rensaNorSection: RensaNorSection) {
        val manuallyRead = rensaNorSection.isManuallyRead
        // manually Read removes the need to have a transponder
        val hasTransponder =
            rensaNorSection.hasAddedTransponder || garraLinRepo.hasTransponderForCollectionMethod(
                rensaNorSection.collectionMethodId
            )
        val rensaNorError = when {
            manuallyRead || hasTransponder -> ""
            else -> "A transponder is required for this MIU Option"
        }
        miuTransponderWarning.value = rensaNorError
    }

    /**
     * These readers are composable, so they can only be called from composition, where they give
     * snapshot state that recomposes on each new value.
     */
    @Composable
    fun collectGarraLinPhaseAsState() = garraLinPhase.collectAsState()

    @Composable
    fun collectGarraLinResultAsState() = garraLinResult.collectAsState()

    @Composable
    fun collectMiuTransponderWarningAsState() = miuTransponderWarning.collectAsState()

    /**
     * The mid is read and checked before the launch, so a missing mid is reported at once. The
     * coroutine then uses that captured value even if targetMid changes before it runs. Every
     * branch that reaches the coordinator builds a fresh SubmittedNewMeterForm from the current
     * states and opens a new radio job.
     */
    fun requestConfiguration(
        configurationType: ConfigurationType,
        hardwareConfigurationForm: HardwareConfigurationForm?
    ) {
        val currentTargetMid = targetMid.get()
        if (currentTargetMid == null) {
            errorState.setError("Expected a created meter to perform configuration operations on")
            return
        }
        parentScope.launch {
            when (configurationType) {
                ConfigurationType.Itron -> {
                    // Itron and Norrivia configuration need the read id held by their
                    // configuration state. When it is null only the error is posted, and the
                    // coordinator is not called.
                    val session = radianConfigurationState.configuringAfterReadId.value
                    if (session == null) {
                        errorState.setError("No read before attempting configuration detected")
                    }
                    session?.let {
                        updateChangeStatus(
                            garraLinService.configureItronMeter(
                                mid = currentTargetMid,
                                hardwareChange = hardwareChange,
                                configuration = hardwareConfigurationForm as RadianConfigurationForm?,
                                job = radioReadingState.newJob(parentScope),
                                originalCommsReadId = session,
                                newMeterForm = SubmittedNewMeterForm.build(
                                    state = newMeterState,
                                    newMiuState = newMiuState,
                                    signatureState = signatureState
                                )
                            )
                        )
                    }

                }

                // RFCT and NFC configuration do not depend on an earlier read, so
                // originalCommsReadId is passed as null.
                ConfigurationType.Rfct -> {
                    // no configuration form is accepted for this configuration type
                    if (hardwareConfigurationForm != null) throw ClassCastException()
                    updateChangeStatus(
                        garraLinService.configureWithRFCT(
                            mid = currentTargetMid,
                            newMeterForm = SubmittedNewMeterForm.build(
                                state = newMeterState,
                                newMiuState = newMiuState,
                                signatureState = signatureState
                            ),
                            originalCommsReadId = null,
                            job = radioReadingState.newJob(parentScope),
                            hardwareChange = hardwareChange
                        )
                    )
                }

                ConfigurationType.NFC -> {
                    // no configuration form is accepted for this configuration type
                    if (hardwareConfigurationForm != null) throw ClassCastException()
                    updateChangeStatus(
                        garraLinService.configureWithNFC(
                            mid = currentTargetMid,
                            newMeterForm = SubmittedNewMeterForm.build(
                                state = newMeterState,
                                newMiuState = newMiuState,
                                signatureState = signatureState
                            ),
                            originalCommsReadId = null,
                            job = radioReadingState.newJob(parentScope),
                            hardwareChange = hardwareChange
                        )
                    )
                }

                // Unlike the Itron branch, this one passes the lambda's it as the read id, which
                // is the same non-null session value.
                ConfigurationType.Norrivia -> {
                    val session = norriviaConfigurationState.configuringAfterReadId.value
                    if (session == null) {
                        errorState.setError("No read detected before attempting configuration")
                    }
                    session?.let {
                        updateChangeStatus(
                            garraLinService.configureNorriviaMeter(
                                mid = currentTargetMid,
                                hardwareChange = hardwareChange,
                                configuration = hardwareConfigurationForm as NorriviaConfigurationForm?,
                                job = radioReadingState.newJob(parentScope),
                                newMeterForm = SubmittedNewMeterForm.build(
                                    state = newMeterState,
                                    newMiuState = newMiuState,
                                    signatureState = signatureState
                                ),
                                originalCommsReadId = it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets other code show a message in the same banner that updateChangeStatus and
     * requestConfiguration use.
     */
    fun postErrorMessage(message: String) {
        errorState.setError(message)
    }

    /**
     * Each event family goes to a fixed state holder: NorriviaConfigEvent to newMiuState,
     * NfcConfigEvent to norriviaConfigurationState, ItronConfigEvent to newMeterState, and
     * RfctConfigEvent to radianConfigurationState.
     */
    override fun dispatch(garraLinAction: ConfigurationEvent) {
        // BackButton, SkipConfigurationWithRFCT and SaveHardwareAttributeForm do their work in a
        // coroutine launched in parentScope. The other branches act directly on the calling
        // thread.
        when (garraLinAction) {
            is BackButton -> {
                parentScope.launch {
                    // With checkAndWarn false the activity finishes right away. With it true and
                    // no signature, an unchanged MIU form and a changed meter form, the warning
                    // effect is emitted instead.
                    if (garraLinAction.checkAndWarn) {
                        val hasSignature = signatureState.getCurrentSignatureValue() != null
                        // The checks short-circuit, so the MIU form is built only when there is no
                        // signature, and the meter form only when the MIU form has no changes.
                        val hasChanges = hasSignature
                            || newMiuState.toSubmittedForm(true).hasChanges()
                            || SubmittedNewMeterForm.build(
                                state = newMeterState,
                                newMiuState = newMiuState,
                                signatureState = signatureState
                            ).hasChanges()
                        if (hasChanges) {
                            garraLinEffects.emit(ShowUnsavedWorkWarning)
                        } else {
                            garraLinEffects.emit(FinishActivity)
                        }
                    } else {
                        garraLinEffects.emit(FinishActivity)
                    }
                }
            }

            // Only launches the tool. The outcome arrives later on rfctResultFlow or
            // rfctErrorFlow, which init collects.
            LaunchRfctAction -> {
                // Configuration with RFCT is requested
                configurationToolState.launchRfct(mid = targetMid.get()!!)
            }

            LaunchNfcToolAction -> {
                // Configuration with NFC is requested
                configurationToolState.launchNfcTool(mid = targetMid.get()!!)
            }

            is SkipConfigurationWithRFCT -> {
                parentScope.launch {
                    // An unconfirmed request only emits the warning effect, and the coordinator is
                    // called only when the event comes with confirmed set to true.
                    if (garraLinAction.confirmed) {
                        updateChangeStatus(
                            garraLinService.skippedRFCTConfiguration(
                                mid = targetMid.get()!!,
                                job = radioReadingState.newJob(parentScope),
                                hardwareChange = hardwareChange,
                                newMeterForm = SubmittedNewMeterForm.build(
                                    state = newMeterState,
                                    newMiuState = newMiuState,
                                    signatureState = signatureState
                                )
                            )
                        )
                    } else {
                        garraLinEffects.emit(SkipRfctConfigurationWarning)
                    }
                }
            }

            CloseJobAction -> {
                radioReadingState.closeActiveJob()
            }

            ClearMiuWarningAction -> {
                miuTransponderWarning.value = ""
            }

            // Validation runs again only while a warning is showing, so a warning the current
            // selection no longer earns is cleared. With no warning, saving does nothing here.
            SaveAction -> {
                if (miuTransponderWarning.value.isNotBlank()) {
                    validateMiuTransponder(newMiuState.newMiuSelection.value)
                }
            }

            CloseActiveJobAction -> {
                radioReadingState.closeActiveJob()
            }

            is SaveHardwareAttributeForm -> {
                parentScope.launch {
                    if (!signatureState.validateSave()) {
                        // nothing is saved while the signature step is invalid
                        return@launch
                    }

                    // Unlike the configuration paths, a null mid is not rejected here and is
                    // passed to saveAssetAttributeForm as it is.
                    val currentTargetMid = targetMid.get()
                    val submittedMeterForm = SubmittedNewMeterForm.build(
                        state = newMeterState,
                        newMiuState = newMiuState,
                        signatureState = signatureState
                    )
                    // The event's manualReplacement flag decides how the MIU section is built. The
                    // back-button check always builds it with true.
                    val rensaNorSection =
                        newMiuState.toSubmittedForm(garraLinAction.manualReplacement)
                    updateChangeStatus(
                        garraLinService.saveAssetAttributeForm(
                            mid = currentTargetMid,
                            newMeterForm = submittedMeterForm,
                            rensaNorSection = rensaNorSection,
                            job = radioReadingState.newJob(parentScope),
                            hardwareChange = hardwareChange
                        )
                    )
                }
            }

            is NorriviaConfigEvent -> {
                // ensure meter & miu serial batches are attempted before defaulting to unbatched method
                val miuBarcode =
                    if (garraLinAction is UpdateMiuSerial && garraLinAction.fromBarcodeResult)
                        garraLinAction.miuSerialData
                    else
                        null
                // The batch updater is tried only for a barcode-sourced MIU serial. A typed
                // serial, or a barcode the updater returns false for, goes to newMiuState.
                if (miuBarcode == null || !miuSerialBatch.miuSerialBatchUpdate(miuBarcode))
                    newMiuState.dispatch(garraLinAction)

            }

            is NfcConfigEvent -> {
                // NFC events are handled by the Norrivia configuration state, not by the
                // configuration tool state.
                norriviaConfigurationState.dispatch(garraLinAction)
            }

            is ItronConfigEvent -> {
                val nmBarcode =
                    if (garraLinAction is UpdateMeterSerial2 &&
                        garraLinAction.fromBarcodeResult
                    ) garraLinAction.updatedMeterSerial
                    else null
                // A barcode-sourced meter serial goes through the same batch updater. When that
                // returns false and newMeterState is null, as for an MIU operation, the event is
                // dropped.
                if (nmBarcode == null || !miuSerialBatch.miuSerialBatchUpdate(nmBarcode))
                    newMeterState?.dispatch(garraLinAction)
            }

            is RfctConfigEvent -> {
                radianConfigurationState.dispatch(garraLinAction)
            }
        }
    }

    companion object {

        /**
         * Picks the starting mid and child states for each kind of change, and every kind starts
         * in GarraLinPhase.New. For example, ReplacingMeter with replacingMid 7 starts with
         * targetMid 7. NewMeter and AdhocMeterRead start with null, and MiuOperation starts with
         * its targetMid and no meter state.
         */
        fun hoist(
            parentScope: CoroutineScope,
            hardwareChange: HardwareChange,
            garraLinService: HardwareConfigurationCoordinator,
            garraLinRepo: HardwareChangeGateway,
            context: Context,
            useInAppCamera: Boolean,
            photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
            log: ILog
        ): GarraLinState {
            // shared by the new meter state and the hardware management state
            val changeEffects = MutableSharedFlow<GarraLinAction>(extraBufferCapacity = 1)
            // Declared without values so that each when branch must assign all four before use. A
            // new HardwareChange kind would need the same four assignments.
            val mid: Int?
            val newMiuState: NewMiuState2
            val hardwarePhase: GarraLinPhase
            val newMeterState: NewMeterState?
            when (hardwareChange) {
                is HardwareChange.NewMeter -> {
                    mid = null
                    newMiuState = NewMiuState2.hoist(
                        newMiuData = hardwareChange.newMiuData,
                        log = log
                    )
                    hardwarePhase = GarraLinPhase.New
                    newMeterState = NewMeterState.hoist(
                        replacingMid = null,
                        newMeterData = hardwareChange.newMeterData,
                        garraLinEffects = changeEffects,
                        parentScope = parentScope,
                        photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                        log = log
                    )
                }

                is HardwareChange.ReplacingMeter -> {
                    mid = hardwareChange.replacingMid
                    newMiuState =
                        NewMiuState2.hoist(hardwareChange.newMiuData, log = log)
                    hardwarePhase = GarraLinPhase.New
                    newMeterState =
                        NewMeterState.hoist(
                            replacingMid = hardwareChange.replacingMid,
                            newMeterData = hardwareChange.newMeterData,
                            garraLinEffects = changeEffects,
                            parentScope = parentScope,
                            photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                            log = log
                        )
                }

                is HardwareChange.MiuOperation -> {
                    mid = hardwareChange.targetMid
                    newMiuState =
                        NewMiuState2.hoist(hardwareChange.newMiuData, log = log)
                    hardwarePhase = GarraLinPhase.New
                    newMeterState = null
                }

                is HardwareChange.AdhocMeterRead -> {
                    mid = null
                    newMiuState =
                        NewMiuState2.hoist(hardwareChange.newMiuData, log = log)
                    hardwarePhase = GarraLinPhase.New
                    // An ad hoc read has no new-meter data of its own, so the meter state is built
                    // from empty lists and a null last argument. This lets the meter forms be
                    // built on the shared paths.
                    newMeterState =
                        NewMeterState.hoist(
                            replacingMid = null,
                            newMeterData = NewMeterData(
                                emptyList(),
                                emptyList(),
                                emptyList(),
                                emptyList(),
                                null
                            ),
                            garraLinEffects = changeEffects,
                            parentScope = parentScope,
                            photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                            log = log
                        )
                }
            }
            // sending null is an indicator that there is no 'targetMeter' that needs to be
            // updated
            val midTracker = AtomicReference(mid)
            // Radio reading starts without history, and the signature state takes its photo
            // categories from the change's MIU data.
            return GarraLinState(
                targetMid = midTracker,
                hardwareChange = hardwareChange,
                garraLinService = garraLinService,
                context = context,
                useInAppCamera = useInAppCamera,
                garraLinRepo = garraLinRepo,
                parentScope = parentScope,
                radioReadingState = RadioReadingState.hoistWithoutHistory(),
                newMeterState = newMeterState,
                newMiuState = newMiuState,
                garraLinEffects = changeEffects,
                miuTransponderWarning = MutableStateFlow(""),
                garraLinPhase = MutableStateFlow(hardwarePhase),
                signatureState = SignatureState(hardwareChange.newMiuData.availablePhotoCategories)
            )
        }
    }

    /**
     * This init block comes after all property initializers in the class body, so the child states
     * and configurationToolState exist when the four collectors start. The collectors run as long
     * as parentScope does.
     */
    init {
        parentScope.launch {
            // collectLatest hands each new MIU selection to validateMiuTransponder, so the warning
            // follows the latest selection without waiting for a save.
            newMiuState.newMiuSelection.collectLatest {
                validateMiuTransponder(it)
            }
        }
        parentScope.launch {
            configurationToolState.rfctResultFlow.collectLatest { rfctData ->
                val mid = targetMid.get()
                // A success with no mid is not a Failure, so the error falls back to
                // RfctError.Unknown. A failure carries its own error whether or not a mid is set.
                if (mid == null || !rfctData.isSuccess) {
                    updateChangeStatus(
                        RFCTError(
                            rfctError = (rfctData as? Failure)?.error ?: RfctError.Unknown
                        )
                    )
                } else {
                    // This branch runs only for a success with a mid. An RFCT success that carries
                    // no data is sent as an empty string.
                    updateChangeStatus(
                        garraLinService.completedRfctConfiguration(
                            mid = mid,
                            job = radioReadingState.newJob(parentScope),
                            rfctData = rfctData.getOrNull() ?: "",
                            hardwareChange = hardwareChange,
                            newMeterForm = SubmittedNewMeterForm.build(
                                state = newMeterState,
                                newMiuState = newMiuState,
                                signatureState = signatureState
                            )
                        )
                    )
                }
            }
        }

        parentScope.launch {
            // Tool errors skip the coordinator and go straight to the RFCT error handling in
            // updateChangeStatus, which closes the active job and shows the message.
            configurationToolState.rfctErrorFlow.collectLatest { rfctError ->
                updateChangeStatus(RFCTError(rfctError = rfctError))
            }
        }

        parentScope.launch {
            // Uses collect rather than collectLatest, so work started for one NFC result is not
            // cancelled when the next arrives. A failure or a missing mid becomes a
            // ConfigurationError carrying the exception's localized message.
            configurationToolState.nfcResultFlow.collect { result ->
                val mid = targetMid.get()
                if (mid == null || result.isFailure) {
                    updateChangeStatus(
                        ConfigurationError(
                            errorMessage = result.exceptionOrNull()?.localizedMessage ?: ""
                        )
                    )
                } else {
                    // Here the result is a success, so getOrThrow returns the barcode that is sent
                    // to the coordinator.
                    updateChangeStatus(
                        garraLinService.completedNFCConfiguration(
                            mid = mid,
                            job = radioReadingState.newJob(parentScope),
                            barcode = result.getOrThrow(),
                            hardwareChange = hardwareChange,
                            newMeterForm = SubmittedNewMeterForm.build(
                                state = newMeterState,
                                newMiuState = newMiuState,
                                signatureState = signatureState
                            )
                        )
                    )
                }
            }
        }
    }
}
