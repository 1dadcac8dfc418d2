/*
 * Keeps the mutable state of one open meter reading form and works out from it whether the form
 * has changed and how it can be submitted. hoistFormData in the companion builds each section
 * holder from SyviVikParameters and an optional previous submission, then passes them all to the
 * constructor in order. Composables read the sections through the collect and observe methods,
 * which turn StateFlows into Compose State. refreshStatus compares the form with
 * mostRecentReadSubmission, reports the result through onPendingChangesUpdate and updates
 * submissionState. Background partial reads are applied and undone through partialReadMode, and
 * materialiseFormData copies the current values into a SubmittedForm.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvezo.syvivik.domain.assetformdata.IAssetSectionContent
import com.norvezo.syvivik.domain.assetformdata.SyviVikAssetSectionState
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.activity.hardware.ErrorState
import com.norvezo.syvivik.composable.ButtonState
import com.norvezo.syvivik.state.garralin.ConfigurationToolState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikService
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import app.fieldwork.data.PartialReadData
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.formdata.ConfigurationData
import app.garralin.ConfigurationGateway

/**
 * Holds every piece of state for one open reading form. Instances are built by hoistFormData,
 * which fills each section from the SyviVikParameters and any previous submission.
 */
class SyviVikContent(
    override val syviVikConstants: SyviVikConstants,
    val mid: Int,
    val mostRecentReadSubmission: MutableStateFlow<SubmittedForm?>,
    val attributesState: MeterAttributesState,
    val viewModelScope: CoroutineScope,
    val iSyviVikValidation: ISyviVikValidation,
    val submittedPhotos: MutableStateFlow<PersistentList<ILocalImage>>,
    val photoErrorMessage: MutableStateFlow<String>,
    val registerStates: RegisterStates,
    val commentState: ReaderCodeFormState,
    val validationWorkflowState: WorkflowState,
    val configurationToolState: ConfigurationToolState,
    val radioReadingState: RadioReadingState,
    val safetyMessageState: SafetyMessageState,
    val secureInfoState: SecureInfoState,
    val privateAccountDataState: PrivateAccountDataState,
    val meterActionsState: MeterActionsState,
    val assetSectionState: SyviVikAssetSectionState,
    val schedulePurposeProvisioningState: SchedulePurposeProvisioningState,
    val schedulePurposeConfigurationState: MutableStateFlow<ConfigurationData>,
    val rdcFormState: RdcFormState,
    val progressTrackingState: ProgressTrackingState,
    val meterBookmarkState: MeterBookmarkState,
    val resequenceFlagState: MutableStateFlow<Boolean>,
    val onPendingChangesUpdate: (Pair<Int, Boolean>) -> Unit,
    val isDriveByServiceReading: StateFlow<Boolean>,
    override val syviVikEffects: SyviVikEffects,
    initialPartialReadMode: SyviVikMarker = SyviVikEmptyState.INSTANCE
) : SyviVikState {

    // This is either a PartialReadModeRegisters holding the register indexes that partial reads
    // last wrote, or the empty marker. clearBackgroundPartialRead relies on it to know which
    // registers to undo. It is a plain var, so composables are not told when it changes.
    private var partialReadMode: SyviVikMarker = initialPartialReadMode

    // Each form instance creates its own ErrorState. It is not shared with other forms.
    override val errorState: ErrorState =
        ErrorState()

    // Returns the same asset section object as assetSectionState, typed through the
    // IAssetSectionContent interface.
    override val assetSectionContent: IAssetSectionContent
        get() = assetSectionState

    // The holder starts as enabled with a Save button and is then updated at once with locked set
    // to true and the current hasChanges result, the same inputs that requestLock would give. The
    // state is passed in explicitly because submissionState is not yet assigned inside also.
    val submissionState: SubmissionState = SubmissionState(
        MutableStateFlow(SubmissionStatus.SubmissionEnabled),
        MutableStateFlow(ButtonState.Save)
    ).also { state ->
        updateSubmissionState(true, hasChanges(), state)
    }

    // locked feeds isMeterAmended directly and isFormSubmitted as its negation.
    // isLastSubmissionRevisit is true whenever any previous submission exists, and allowRevisits
    // is always passed as true.
    private fun updateSubmissionState(locked: Boolean, changed: Boolean, state: SubmissionState) {
        // The built SubmissionState decides from revisit flags: a locked form shows Locked, an
        // unlocked one is open for submission, and a selected skip (or a pending survey skip with
        // no index) turns Save into Skip.
        state.update(
            revisit = syviVikConstants.isRevisit,
            isFormEdited = changed,
            isMeterAmended = locked,
            isFormSubmitted = !locked,
            isValueBlank = commentState.containsAnyTypeOfSkip(),
            allowMissingValues = rdcFormState.hasPendingSurveySkip() && registerStates.doesNotHaveIndex(),
            isLastSubmissionRevisit = mostRecentReadSubmission.value != null,
            allowRevisits = true
        )
    }

    /**
     * Applies a partial read that arrived while a form is open (background partial read).
     * Incoming register indexes overwrite the corresponding register inputs;
     * registers absent from incoming data retain their current values.
     * The partial-read mode keeps the earlier indexes merged with the incoming ones.
     */
    fun applyBackgroundPartialRead(partialReadData: PartialReadData, completed: RadioOperationResult.ReadCompleted?) {
        // If the form is not in register partial-read mode, there is nothing earlier to merge
        // with, so it starts from an empty map.
        val existing = (partialReadMode as? PartialReadModeRegisters)?.registerIndexes ?: emptyMap()
        // If the incoming data lists the same registerId twice, the later entry wins.
        val incoming = partialReadData.registerIndexes.associate { it.registerId to it.index }
        // Map plus lets incoming values replace earlier ones for the same register. For example,
        // existing {1:"100", 2:"200"} plus incoming {2:"250", 3:"300"} gives {1:"100", 2:"250",
        // 3:"300"}.
        val merged = existing + incoming
        // The merged map is stored so a later clearBackgroundPartialRead can tell which values
        // came from partial reads.
        partialReadMode = PartialReadModeRegisters(merged)
        // Each index goes through onUpdateRegisterIndex so its consumption status is recalculated
        // too. Register IDs that the form does not have are skipped there without error.
        for (ri in partialReadData.registerIndexes) {
            onUpdateRegisterIndex(ri.registerId, ri.index)
        }
        // The radio state takes the new data first, and only then is it notified that a merge
        // happened.
        radioReadingState.updateWithPartialReadData(partialReadData, completed)
        radioReadingState.notifyPartialReadMerged()
    }

    /**
     * Undoes the register values applied by [applyBackgroundPartialRead].
     * Only clears registers where the current index still matches what the partial read set,
     * preserving any manual edits the user made on top.
     */
    fun clearBackgroundPartialRead() {
        // When no partial read was recorded, this returns at once and leaves both the registers
        // and the radio state as they are.
        val merged = (partialReadMode as? PartialReadModeRegisters)?.registerIndexes ?: return
        for ((registerId, expectedIndex) in merged) {
            // Registers in the merged map that the form does not contain are passed over.
            val register = registerStates.registerInputMap[registerId] ?: continue
            // A register is only cleared if its value still equals the value the partial read
            // wrote. For example, if partial reads set register 1 to "100" and register 2 to
            // "200", and the user changed register 1 to "105", only register 2 is cleared.
            if (register.index.value == expectedIndex) {
                // Clearing goes through onUpdateRegisterIndex so the consumption status is
                // recalculated for an empty index. The register comment is then blanked as well.
                onUpdateRegisterIndex(registerId, "")
                register.updateComment("")
            }
        }
        // The mode is reset even when some registers kept their user edits, so calling this a
        // second time returns early.
        partialReadMode = SyviVikEmptyState.INSTANCE
        radioReadingState.clearBackgroundPartialRead()
    }

    /**
     * Clears every error message currently shown in the form.
     */
    fun clearErrorMessages() {
        // Register errors are cleared through RegisterStates. The reader code, comment and photo
        // messages are set to empty strings directly.
        registerStates.clearAllErrorMessages()
        commentState.readerCodeErrorMessage.value = ""
        commentState.commentErrorMessage.value = ""
        photoErrorMessage.value = ""
    }

    /**
     * Returns the form to the Empty partial-read mode.
     */
    fun exitPartialReadMode() {
        // Only the marker is reset here; register values and radio state stay as they are. After
        // this, clearBackgroundPartialRead returns early and no longer undoes those values.
        partialReadMode = SyviVikEmptyState.INSTANCE
    }

    // Returns true as soon as one section differs, checking sections in the order written. A new
    // form is compared with emptiness; a form with a saved submission is compared with that
    // submission.
    fun hasChanges(): Boolean {
        val original = mostRecentReadSubmission.value
        // With no earlier submission, any entered content counts as a change. Radio reading and
        // meter actions are not checked in this branch.
        if (original == null) {
            if (registerStates.hasIndex()) return true
            if (!commentState.isContentEmpty()) return true
            if (!validationWorkflowState.isContentEmpty()) return true
            if (rdcFormState.hasPendingResults()) return true
            if (assetSectionState.isDataAltered) return true
            return false
        }

        // A saved submission made for a different meter always counts as changed, whatever the
        // inputs are.
        if (original.meterIdentifier != syviVikConstants.mid) return true
        if (registerStates.isChangedComparedTo(original)) return true
        if (commentState.isChangedComparedTo(original)) return true
        if (validationWorkflowState.isChangedComparedTo(original)) return true
        if (radioReadingState.isChangedComparedTo(original)) return true
        if (assetSectionState.isChangedComparedTo(original)) return true
        if (meterActionsState.isChangedComparedTo(original)) return true
        if (rdcFormState.isChangedComparedTo(original)) return true

        return false
    }

    // Returns the list held at this moment, not a flow, so later changes are not seen by the
    // caller.
    fun requiredWorkflows(): List<WorkflowArgs> {
        return validationWorkflowState.requiredValidationWorkflows.value
    }

    // Passes true, which updateSubmissionState receives as locked.
    fun requestLock() {
        refreshStatus(true)
    }


    // Passes false, so the submission state is rebuilt as unlocked.
    fun requestUnlock() {
        refreshStatus(false)
    }

    // The isLoading argument is forwarded as the locked flag. Calling this with no argument
    // therefore unlocks the form.
    fun refreshStatus(isLoading: Boolean = false) {
        val hasChanges = hasChanges()

        // The change flag is reported under the meter ID from syviVikConstants, not the mid
        // constructor value, before the submission state is updated.
        onPendingChangesUpdate(Pair(syviVikConstants.mid, hasChanges))
        updateSubmissionState(isLoading, hasChanges, submissionState)
    }

    fun onPhotoAdded(localGlideModel: ILocalImage) {

        // add returns a new persistent list. Assigning it emits a new value to collectors, and the
        // photo is appended at the end.
        submittedPhotos.value = submittedPhotos.value.add(localGlideModel)
    }

    /**
     * Sets a register's index and recalculates its consumption status.
     */
    fun onUpdateRegisterIndex(registerId: Int, index: String) {
        // The consumption status is worked out from the index passed in, not from the stored
        // value. For a register ID the form does not have, validation still runs but nothing is
        // stored.
        val consumptionStatus = iSyviVikValidation.calcFlowDeviation(registerId, index)

        registerStates.registerInputMap[registerId]?.updateIndex(index)
        registerStates.registerInputMap[registerId]?.updateRegisterConsumptionStatus(consumptionStatus)
    }

//    ==================== COLLECTION =======================

    @Composable
    override fun collectMeterActionsErrorAsState(): State<String> {
        return meterActionsState.collectMeterActionsErrorAsState()
    }

    @Composable
    override fun collectSingleSkipCodeErrorAsState() =
        commentState.singleSkipCodeErrorMessage.collectAsState()

    @Composable
    override fun collectSurveySkipEnabledAsState() =
        rdcFormState.collectHasSurveySkipAsState()

    @Composable
    override fun collectMeterAttributesAsState() =
        attributesState.attributes.collectAsState()

    @Composable
    override fun collectRequiredSurveysAsState() =
        rdcFormState.collectRequiredSurveysAsState()

    @Composable
    override fun collectRemainingRequiredSurveys() =
        rdcFormState.collectRequiredSurveysAsState()

    @Composable
    override fun collectOptionalSurveysAsState() =
        rdcFormState.collectOptionalSurveysAsState()

    @Composable
    override fun collectRdcMappingAsState() =
        rdcFormState.collectRdcMappingAsState()

    // The !! throws a NullPointerException if the registerId is not in registerStates. The same
    // holds for the other per-register observe methods below.
    @Composable
    override fun observeRegisterErrorAsState(registerId: Int) =
        registerStates[registerId]!!.indexError.collectAsState()

    @Composable
    override fun observeRegisterIndexAsState(registerId: Int) =
        registerStates[registerId]!!.index.collectAsState()

    @Composable
    override fun observeRegisterCommentAsState(registerId: Int) =
        registerStates[registerId]!!.comment.collectAsState()

    @Composable
    override fun observeRegisterCommentErrorAsState(registerId: Int) =
        registerStates[registerId]!!.commentError.collectAsState()

    @Composable
    override fun observeTextCommentAsState() =
        commentState.comment.collectAsState()

    @Composable
    override fun observeTextCommentErrorAsState() =
        commentState.commentErrorMessage.collectAsState()

    @Composable
    override fun observeConsumptionStatusAsState(registerId: Int) =
        registerStates[registerId]!!.registerConsumptionStatus.collectAsState()

    @Composable
    override fun observeSelectedReaderCodesAsState() =
        commentState.readerCodeSelection.collectAsState()

    @Composable
    override fun observeReaderCodeErrorAsState() =
        commentState.readerCodeErrorMessage.collectAsState()

    @Composable
    override fun collectBooleanMeterActionsAsState() =
        meterActionsState.collectMeterActionsAsState()

    // A meter without a clock drift action reads as a hidden, empty one.
    @Composable
    override fun collectClockDriftMeterActionAsState(): State<MeterActionsState.ClockdriftData> {
        // remember without keys keeps one derived state for the life of this composition. Because
        // it reads clockDrift.value, it recomputes whenever the clock drift action changes.
        val clockDrift = meterActionsState.collectClockDriftActionAsState()
        return remember {
            derivedStateOf { clockDrift.value ?: MeterActionsState.ClockdriftData("", "", false, null) }
        }
    }

    @Composable
    override fun collectPhotoErrorAsState() =
        photoErrorMessage.collectAsState()

    @Composable
    override fun observeSubmittedPhotosAsState() =
        submittedPhotos.collectAsState()

    @Composable
    override fun collectSafeguardNoticeScenarioAsState() =
        safetyMessageState.collectSafeguardNoticeScenarioAsState()

    @Composable
    override fun observeSubmissionStatusAsState() =
        submissionState.submissionStatus.collectAsState()

    @Composable
    override fun collectButtonState() =
        submissionState.buttonState.collectAsState()

    @Composable
    override fun collectResequenceFlagAsState() =
        resequenceFlagState.collectAsState()

    @Composable
    override fun collectSafeguardNoticeAsState() =
        safetyMessageState.collectSafeguardNoticeAsState()

    @Composable
    override fun collectLastSuccessfulReadState() =
        radioReadingState.collectLastSuccessfulReadState()

    @Composable
    override fun collectSingleSkipAsState() = commentState.singleSkipCode.collectAsState()

    @Composable
    override fun collectSpecialInstructionScenarioAsState() =
        safetyMessageState.collectSpecialInstructionScenarioAsState()

    @Composable
    override fun collectDriveByReadingAsState() = isDriveByServiceReading.collectAsState()

    @Composable
    override fun collectSpecialInstructionAsState() =
        safetyMessageState.collectSpecialInstructionAsState()

    // The holder object is wrapped in a MutableState kept by remember across recompositions.
    // Changes made inside the holder are not signalled through this wrapper.
    @Composable
    override fun privateAccountDataAsState() =
        remember { mutableStateOf(privateAccountDataState) }

    @Composable
    override fun secureInfoAsState() =
        remember { mutableStateOf(secureInfoState) }

    @Composable
    override fun schedulePurposeConfigurationAsState() =
        schedulePurposeConfigurationState.collectAsState()

    @Composable
    override fun schedulePurposeProvisioningAsState() =
        schedulePurposeProvisioningState.collectProvisioningState()

    // This is not composable; it returns the options from the safety message state at the time of
    // the call.
    override fun safeguardNoticeOptions() = safetyMessageState.safeguardNoticeOptions()

    companion object {

        // Takes a snapshot of the current form values as a SubmittedForm.
        fun materialiseFormData(
            syviVikContent: SyviVikContent,
        ): SubmittedForm {
            // readResult keeps the last successful read only when it is a ReadCompleted and is
            // null otherwise. The original asset data is copied through unchanged so both versions
            // travel with the snapshot.
            return SubmittedForm(
                meterIdentifier = syviVikContent.syviVikConstants.mid,
                selectedReaderCodeIds = syviVikContent.commentState.readSelectedIds(),
                textComment = syviVikContent.commentState.comment.value,
                registerInput = syviVikContent.registerStates.toRegisterInput(),
                workflowResults = syviVikContent.validationWorkflowState.results.value,
                readResult = syviVikContent.radioReadingState.lastSuccessfulRead.value as? RadioOperationResult.ReadCompleted,
                assetFormData = syviVikContent.assetSectionState.toAssetData(),
                originalAssetFormData = syviVikContent.assetSectionState.originalAssetData,
                submittedRdcSurveyData = syviVikContent.rdcFormState.getSumittedRdcForms(),
                schedulePurposeAnswers = syviVikContent.meterActionsState.toAnswers(),
                singleSkipCodeOn = syviVikContent.commentState.singleSkipCode.value,
                isResequenceFlagged = syviVikContent.resequenceFlagState.value
            )
        }

        // Newest photo first
        private class MostRecentPhotoComparator : Comparator<ILocalImage> {
            /**
             * The arguments are swapped so timestamps sort in descending order. For example,
             * photos stamped 5 and 9 compare as compareValues(9, 5) > 0, so the 9 comes first.
             * Because compareValues ranks null lowest, photos with no timestamp sort last.
             */
            override fun compare(photo1: ILocalImage?, photo2: ILocalImage?): Int {
                return compareValues(photo2?.photoTimestamp, photo1?.photoTimestamp)
            }
        }

        // sortedWith returns a sorted copy, so the stored photo list keeps its order. An empty
        // list gives null.
        fun mostRecentPhoto(syviVikContent: SyviVikContent): ILocalImage? {
            return syviVikContent.submittedPhotos.value
                .sortedWith(MostRecentPhotoComparator())
                .firstOrNull()
        }

        // Builds every state holder from the loaded SyviVikParameters. It applies the same rule in two
        // places: saved register input wins, and partial-read indexes apply only when there is
        // none.
        fun hoistFormData(
            syviVikParameters: SyviVikParameters,
            scope: CoroutineScope,
            isFromDriveBy: Boolean,
            isDriveByServiceReading: StateFlow<Boolean>,
            iSyviVikValidation: ISyviVikValidation,
            rfctConfigurationService: ConfigurationGateway,
            syviVikService: SyviVikService,
            onPendingChangesUpdate: (Pair<Int, Boolean>) -> Unit
        ): SyviVikContent {

            val registerDimensions = syviVikParameters.registerDimensions
            val previousSubmission = syviVikParameters.previousSubmission

            val partialReadData = syviVikParameters.partialReadData

            // The map is sized to the register count up front. Each register dimension ends up
            // with exactly one entry.
            val registers = HashMap<Int, RegisterState>(registerDimensions.size).apply {
                // If register data already exists, then it is an edit
                val existingInputMap = previousSubmission?.registerInput?.associateBy { it.registerId } ?: emptyMap()
                // Partial read indexes are used only when there is no register input
                val partialReadMap = if (existingInputMap.isEmpty())
                    // This map is built only when the saved input is missing or empty. A previous
                    // submission with an empty registerInput still allows partial read indexes.
                    partialReadData?.registerIndexes?.associateBy { it.registerId } ?: emptyMap()
                else
                    emptyMap()

                // Only registers listed in registerDimensions get a state. Saved inputs or partial
                // read indexes for other register IDs are dropped.
                for (r in registerDimensions) {
                    // Look for existing form data from saved read, fall back to partial read data
                    val existingInput = existingInputMap[r.identifier]
                    val partialIndex = partialReadMap[r.identifier]
                    // Each register uses its saved value, then the partial read value, then an
                    // empty string. If some saved input exists but lacks register 3, register 3
                    // gets "" even when a partial read has a value for it, because the partial map
                    // is empty in that case.
                    val indexValue = existingInput?.index ?: partialIndex?.index ?: ""
                    val commentValue = existingInput?.comment ?: partialIndex?.comment ?: ""

                    // State holders
                    val consumptionStatusState = MutableStateFlow(
                        iSyviVikValidation.calcFlowDeviation(
                            registerId = r.identifier,
                            index = indexValue
                        ))
                    // Index and comment start from the chosen values, and both error flows start
                    // empty.
                    val indexStatusFlow = MutableStateFlow(indexValue)
                    val indexErrorFlow = MutableStateFlow("")
                    val commentFlow = MutableStateFlow(commentValue)
                    val commentErrorFlow = MutableStateFlow("")

                    put(
                        r.identifier,
                        RegisterState(
                            id = r.identifier,
                            index = indexStatusFlow,
                            indexError = indexErrorFlow,
                            comment = commentFlow,
                            commentError = commentErrorFlow,
                            registerConsumptionStatus = consumptionStatusState,
                            registerName = r.name,
                            displayOrder = r.order
                        )
                    )
                }
            }
            // The built map is copied into an immutable map, so the set of registers is fixed for
            // this form.
            val registerStates = RegisterStates(registers.toImmutableMap())

            // The reader code section takes its starting selection and comment from the parameters
            // and the previous submission.
            val commentState = ReaderCodeFormState.hoist(syviVikParameters, previousSubmission)

            // One effects object is created here and shared with rdcFormState, meterBookmarkState
            // and the content itself, so they all use the same flows.
            val effects = SyviVikEffects.create()

            // This value becomes the content's mid property. Comparisons in hasChanges and
            // refreshStatus use syviVikConstants.mid instead.
            val meterIdentifier = syviVikParameters.meterIdentifier
            val syviVikConstants = SyviVikConstants.createSyviVikConstants(syviVikParameters, isFromDriveBy)

            // This starts as the previous submission. It is null for a new form, which sends
            // hasChanges down its first branch.
            val mostRecentReadSubmission = MutableStateFlow(previousSubmission)

            val configurationToolState = ConfigurationToolState(
                scope,
                rfctConfigurationService,
                syviVikService.readingCoordinator
            )

            val photoErrorMessage = MutableStateFlow("")

            // The photos the parameters already hold become the starting persistent list.
            val submittedPhotos =
                syviVikParameters.localImageModelLoaders
                    .toPersistentList()
                    .let { MutableStateFlow(it) }

            // The radio state takes both the saved submission and any partial read data with its
            // result.
            val radioReadingState = RadioReadingState.hoist(
                readSubmission = previousSubmission,
                partialReadData = syviVikParameters.partialReadData,
                readCompleted = syviVikParameters.partialReadResult
            )

            val specialInstructionData = syviVikParameters.specialInstructionData
            val safeguardNoticeData = syviVikParameters.safeguardNoticeData
            val vibrateOnReaderNotice = syviVikParameters.vibrateOnReaderNotice
            // Haptic feedback is routed through the service method reference, with the vibrate
            // setting passed as the haptic confirm flag.
            val safetyMessageState = SafetyMessageState.hoist(
                parentScope = scope,
                onHapticFeedback = syviVikService::performHapticFeedbackIfAvailable,
                timberHapticConfirm = vibrateOnReaderNotice,
                specialInstructionData = specialInstructionData,
                safeguardNoticeData = safeguardNoticeData
            )

            val schedulePurposeProvisioningData = syviVikParameters.schedulePurposeProvisioningData
            val schedulePurposeProvisioningState = SchedulePurposeProvisioningState.hoist(schedulePurposeProvisioningData)
            val schedulePurposeConfigurationState = MutableStateFlow(
                syviVikParameters.schedulePurposeConfigurationData
            )

            val secureInfoData = syviVikParameters.secureInfoData
            // A missing user password becomes an empty string. The four extra fields start as new
            // Compose states holding false or empty values.
            val secureInfoState = SecureInfoState(
                secureInfoData.secureInfo,
                secureInfoData.userPassword ?: "",
                mutableStateOf(false),
                mutableStateOf(""),
                mutableStateOf(false),
                mutableStateOf(false)
            )
            val accountData = syviVikParameters.privateAccountData

            // Null password, notes or special needs codes are replaced with empty values, so the
            // state never holds nulls for them.
            val privateAccountDataState = PrivateAccountDataState(
                accountData.password ?: "",
                accountData.specialNeedsNotes ?: "",
                accountData.specialNeedsCode ?: listOf()
            )
            val meterActionsData = syviVikParameters.meterActionsData
            // Boolean actions become a persistent list. The clock drift triple is converted to
            // ClockdriftData through fromTriple.
            val meterActionsState = MeterActionsState(
                MutableStateFlow(meterActionsData.booleanActions.toPersistentList()),
                MutableStateFlow(
                    MeterActionsState.ClockdriftData.fromTriple(meterActionsData.clockDriftAction)
                )

            )


            // Workflow results come from the saved submission or EMPTY. The required workflows
            // list always starts empty.
            val workflowResults = previousSubmission?.workflowResults ?: WorkflowResults.EMPTY
            val validationWorkflowState = WorkflowState(
                MutableStateFlow(persistentListOf()),
                MutableStateFlow(workflowResults)
            )

            val assetFormParameters = syviVikParameters.assetFormParameters
            // The asset section gets the saved asset data when a previous submission exists.
            val assetSectionState = SyviVikAssetSectionState.hoist(assetFormParameters, previousSubmission?.assetFormData)

            // The survey state is given the required survey warning and conditional prompt flows
            // from the shared effects.
            val rdcFormState = RdcFormState.hoist(
                syviVikParameters,
                effects.requiredSurveyWarning,
                scope,
                effects.conditionalSurveyPrompt
            )

            val progressTrackingState = ProgressTrackingState.hoist(syviVikParameters.requiredProgressLogging)

            val attributesState = MeterAttributesState.hoist(syviVikParameters)

            // The bookmark flow starts from the bookmark flag in the parameters.
            val meterBookmarkState = MeterBookmarkState(
                MutableStateFlow(syviVikParameters.isMeterBookmared),
                effects.bookmarkChangedFlow
            )
        
            // Without a previous submission, the resequence flag starts as false.
            val resequenceFlagState = MutableStateFlow(previousSubmission?.isResequenceFlagged ?: false)


            // Register input takes priority; partial read indexes only when no register input exists
            val initialPartialReadMode: SyviVikMarker = when {
                // This test matches the register loop above: non-empty saved input means no
                // partial read mode.
                previousSubmission?.registerInput?.isNotEmpty() == true -> SyviVikEmptyState.INSTANCE
                // The mode stores only registerId to index strings. For example, with no saved
                // input and a partial read of {4:"123"}, the mode holds {4:"123"}, so
                // clearBackgroundPartialRead can later undo it if the value is still unchanged.
                partialReadData?.registerIndexes?.isNotEmpty() == true -> PartialReadModeRegisters(
                    partialReadData.registerIndexes.associate { it.registerId to it.index }
                )
                else -> SyviVikEmptyState.INSTANCE
            }

            // Arguments are positional, so they must follow the constructor's parameter order.
            // scope becomes viewModelScope, and meterIdentifier becomes mid.
            return SyviVikContent(
                syviVikConstants,
                meterIdentifier,
                mostRecentReadSubmission,
                attributesState,
                scope,
                iSyviVikValidation,
                submittedPhotos,
                photoErrorMessage,
                registerStates,
                commentState,
                validationWorkflowState,
                configurationToolState,
                radioReadingState,
                safetyMessageState,
                secureInfoState,
                privateAccountDataState,
                meterActionsState,
                assetSectionState,
                schedulePurposeProvisioningState,
                schedulePurposeConfigurationState,
                rdcFormState,
                progressTrackingState,
                meterBookmarkState,
                resequenceFlagState,
                onPendingChangesUpdate,
                isDriveByServiceReading,
                effects,
                initialPartialReadMode
            )
        }

    }

}
