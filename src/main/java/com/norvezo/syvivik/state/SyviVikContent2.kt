/*
 * Holds the editable state of one meter reading form and works out whether it has unsaved changes
 * and whether it may be submitted. The companion's hoistFormData builds every sub-state from
 * SyviVikParameters, seeding registers, comments, workflow results, asset data and the resequence
 * flag from the previous submission when one exists. The class mostly exposes its sub-states'
 * flows to Compose through collectAsState. After edits, refreshStatus (or requestLock and
 * requestUnlock) recomputes hasChanges, reports it through onPendingChangesUpdate keyed by
 * syviVikConstants.mid, and pushes it into submissionState. materialiseFormData reads the current
 * values back into a SubmittedForm, and mostRecentPhoto picks the newest photo by timestamp.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import app.asset.AssetFormState
import app.asset.AssetSectionState
import app.meter.hardwarechange.RfctConfigurationService
import model.ConsumptionStatus
import com.norvezo.syvivik.domain.formdata.SyviVikParameters

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.activity.hardware.ErrorState
import com.norvezo.syvivik.composable.ButtonState
import com.norvezo.syvivik.state.garralin.ConfigurationToolState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikActions

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import com.norvezo.syvivik.domain.validation.ISyviVikValidation as FormValidator
import syvivik.SubmittedForm

/**
 * The constructor takes sub-states that are already built, and hoistFormData is the place that
 * creates them from parameters. The class itself creates only errorState and submissionState.
 * Every status decision reads the sub-states live, so a change made directly on a sub-state shows
 * up on the next hasChanges or refreshStatus call.
 */
class SyviVikContent2(
    override val syviVikConstants: SyviVikConstants,
    val mid: Int,
    val mostRecentReadSubmission: MutableStateFlow<SubmittedForm?>,
    val attributesState: SyviVikAttributesHolder,
    val viewModelScope: CoroutineScope,
    val iSyviVikValidation: FormValidator,
    val submittedPhotos: MutableStateFlow<PersistentList<ILocalImage>>,
    val photoErrorMessage: MutableStateFlow<String>,
    val registerStates: RegisterStates,
    val commentState: ReaderCodeFormState,
    val validationWorkflowState: WorkflowState,
    val configurationToolState: ConfigurationToolState,
    val radioReadingState: RadioReadingState,
    val safetyMessageState: SafetyMessageState,
    val secureInfoState: PasswordState,
    val privateAccountDataState: MeterAccessDetails,
    val meterActionsState: MeterActionsState,
    val assetSectionState: AssetSectionState,
    val schedulePurposeProvisioningState: SchedulePurposeProvisioningState,
    val rdcFormState: RdcFormState,
    val progressTrackingState: ProgressTrackingState,
    val meterBookmarkState: MeterBookmarkState,
    val resequenceFlagState: MutableStateFlow<Boolean>,
    val onPendingChangesUpdate: (Pair<Int, Boolean>) -> Unit,
    val isDriveByServiceReading: StateFlow<Boolean>,
    override val syviVikEffects: SyviVikEffects
) : SyviVikState {

    /**
     * A fresh ErrorState is made for each instance and is not seeded from the parameters or the
     * previous read. getErrorState hands out this same object every time.
     */
    private val errorState = ErrorState()

    override fun getErrorState(): ErrorState {
        return errorState
    }

    /**
     * This is a val with no initializer, so the init block below must assign it exactly once.
     */
    val submissionState: SubmissionState

    /**
     * The status starts as SubmissionEnabled with a Save button, and update then overwrites both.
     * hasChanges is safe to call here because it reads only constructor properties, which are set
     * before this block runs.
     */
    init {
        val flow = MutableStateFlow<SubmissionStatus>(SubmissionStatus.SubmissionEnabled)
        val buttonState = MutableStateFlow(ButtonState.Save)
        val submissionState = SubmissionState(flow, buttonState)
        // The local submissionState is passed in because this.submissionState is not assigned
        // until the next line. lockedByHardwareService is true here, so the form starts locked
        // until refreshStatus or requestUnlock runs.
        updateSubmissionState(true, hasChanges(), submissionState)
        this.submissionState = submissionState
    }

    /**
     * This collects skip-code and read facts from the sub-states and lets SubmissionState.update
     * choose the status and the button.
     */
    private fun updateSubmissionState(
        lockedByHardwareService: Boolean,
        hasChanges: Boolean,
        submissionState: SubmissionState
    ) {
        val singleSkipCode = syviVikConstants.singleSkipCode
        // hasPendingIncludedSurveySkip holds only when the RDC form has a pending survey skip and
        // no register has an index. hasSuccessfulRead is true whenever any previous submission is
        // held, whatever that submission contains.
        submissionState.update(
            singleSkipCode = singleSkipCode,
            singleSkipCodeSelected = commentState.singleSkipCode.value,
            lockedByHardwareService = lockedByHardwareService,
            hasChanges = hasChanges,
            anyValidSelectedSkipCode = commentState.containsAnyTypeOfSkip(),
            hasPendingIncludedSurveySkip = rdcFormState.hasPendingSurveySkip() && registerStates.doesNotHaveIndex(),
            anyRetainedSkipCodes = commentState.containsSkipRetain(),
            hasSuccessfulRead = mostRecentReadSubmission.value!= null
        )
    }

    override fun getAssetSectionContent(): AssetFormState {
        return assetSectionState
    }

    @Composable
    override fun collectResequenceFlagAsState(): State<Boolean?> {
        return resequenceFlagState.collectAsState()
    }

    @Composable
    override fun collectMeterActionsErrorAsState(): State<com.norvezo.syvivik.activity.hardware.ErrorState>{
        return meterActionsState.collectMeterActionsErrorAsState()
    }

    @Composable
    override fun collectLastSuccessfulReadState(): State<Boolean> {
        return radioReadingState.collectLastSuccessfulReadState()
    }

    /**
     * This clears the register, reader code, comment and photo error texts. The single-skip-code
     * error message and the password error fields keep their values.
     */
    fun clearErrorMessages() {
        registerStates.clearAllErrorMessages()
        commentState.readerCodeErrorMessage.value = ""
        commentState.commentErrorMessage.value = ""
        photoErrorMessage.value = ""
    }

    /**
     * This returns the current snapshot of the list, not the flow. hoistFormData starts the list
     * empty.
     */
    fun requiredWorkflows(): List<WorkflowArgs> {
        return validationWorkflowState.requiredValidationWorkflows.value
    }

    /**
     * Checks whether any content has been recorded by the user, and therefore whether the progress
     * of submitting a valid form has been initiated. This affects which behaviours are enabled or
     * not within the application.
     */
    fun hasChanges(): Boolean {
        // There are two modes. With no previous submission the form is compared against an empty
        // form. With a previous submission each sub-state is compared against that submission.
        return when (val previousRead = mostRecentReadSubmission.value) {
            null -> {
                when {
                    // This is the no-previous-read branch. The checks short-circuit in order: any
                    // register index, then non-empty comment content, then non-empty workflow
                    // content, then pending RDC results or altered asset data. For example, with
                    // no index, an empty comment, empty workflows, and RDC pending results, the
                    // result is true. Radio reading and meter actions are not consulted in this
                    // branch.
                    registerStates.hasIndex() -> true
                    commentState.isContentEmpty() -> when {
                        validationWorkflowState.isContentEmpty() -> when {
                            rdcFormState.hasPendingResults() -> true
                            assetSectionState.isDataAltered() -> true
                            else -> false
                        }

                        else -> true
                    }

                    else -> true
                }
            }

            else -> when {
                // A previous submission for a different meter counts as a change on its own. This
                // compares against syviVikConstants.mid, not the mid property.
                previousRead.meterIdentifier != syviVikConstants.mid -> true
                // The first sub-state that reports a difference from previousRead ends the check
                // with true. The result is false only when every listed sub-state matches.
                registerStates.isChangedComparedTo(previousRead) -> true
                commentState.isChangedComparedTo(previousRead) -> true
                validationWorkflowState.isChangedComparedTo(previousRead) -> true
                radioReadingState.isChangedComparedTo(previousRead) -> true
                assetSectionState.isChangedComparedTo(previousRead) -> true
                meterActionsState.isChangedComparedTo(previousRead) -> true
                rdcFormState.isChangedComparedTo(previousRead) -> true
                else -> false
            }
        }
    }

    @Composable
    override fun observeSubmittedPhotosAsState(): State<PersistentList<ILocalImage>> {
        return submittedPhotos.collectAsState()
    }

    /**
     * PersistentList.add returns a new list, and assigning it to value is what makes collectors
     * see the change. Duplicates are not filtered, and photos play no part in hasChanges, so no
     * refreshStatus follows.
     */
    fun onPhotoAdded(localGlideModel: ILocalImage) {
        submittedPhotos.value = submittedPhotos.value.add(localGlideModel)
    }

    @Composable
    override fun observeTextCommentAsState(): State<String> {
        return commentState.comment.collectAsState()
    }

    @Composable
    override fun observeTextCommentErrorAsState(): State<String> {
        return commentState.commentErrorMessage.collectAsState()
    }

    @Composable
    override fun observeSubmissionStatusAsState(): State<SubmissionStatus> {
        return submissionState.submissionStatus.collectAsState()
    }

    /**
     * hasChanges is computed once, so the callback and the submission state see the same value,
     * and the callback runs before the status update. The default of false means a plain
     * refreshStatus() also unlocks the form.
     */
    fun refreshStatus(lockedByHardwareService: Boolean = false) {
        val hasChanges = hasChanges()
        onPendingChangesUpdate.invoke(syviVikConstants.mid to hasChanges)
        updateSubmissionState(
            lockedByHardwareService = lockedByHardwareService,
            hasChanges = hasChanges,
            submissionState = submissionState
        )
    }

    /**
     * This is refreshStatus(true): the change flag is still reported, but the submission state is
     * updated as locked by the hardware service.
     */
    fun requestLock() {
        refreshStatus(true)
    }

    fun requestUnlock() {
        refreshStatus(false)
    }

    @Composable
    override fun observeSelectedReaderCodesAsState(): State<Set<Int>> {
        return commentState.readerCodeSelection.collectAsState()
    }

    @Composable
    override fun observeReaderCodeErrorAsState(): State<String> {
        return commentState.readerCodeErrorMessage.collectAsState()
    }

    @Composable
    override fun observeRegisterCommentAsState(registerId: Int): State<String> {
        // registerStates.get(registerId)!! throws a NullPointerException for an id that was not
        // among the register dimensions given to hoistFormData. The same holds for the other
        // per-register observe methods.
        return registerStates.get(registerId)!!.comment.collectAsState()
    }

    @Composable
    override fun observeRegisterIndexAsState(registerId: Int): State<String> {
        return registerStates.get(registerId)!!.index.collectAsState()
    }

    /**
     * The consumption status is computed from the new text before the register is looked up. An
     * unknown registerId is skipped silently by the safe call, unlike the observe methods.
     * submissionState is not recomputed here; that waits for the next refreshStatus.
     */
    fun onUpdateRegisterIndex(registerId: Int, index: String) {
        val status = iSyviVikValidation.calcFlowDeviation(registerId, index)
        registerStates.registerInputMap[registerId]?.apply{
            updateIndex(index)
            updateRegisterConsumptionStatus(status)
        }
    }

    @Composable
    override fun observeRegisterErrorAsState(registerId: Int): State<String> {
        return registerStates.get(registerId)!!.indexError.collectAsState()
    }

    @Composable
    override fun observeRegisterCommentErrorAsState(registerId: Int): State<String> {
        return registerStates.get(registerId)!!.commentError.collectAsState()
    }

    @Composable
    override fun collectRadioReadResultState(): State<ReadResultStatus?> {
        return radioReadingState.collectReadResultState()
    }

    @Composable
    override fun collectSafeguardNoticeAsState(): State<Boolean> {
        return safetyMessageState.collectSafeguardNoticeAsState()
    }

    @Composable
    override fun collectSafeguardNoticeScenarioAsState(): State<Boolean> {
        return safetyMessageState.collectSafeguardNoticeScenarioAsState()
    }

    @Composable
    override fun collectSpecialInstructionAsState(): State<Boolean> {
        return safetyMessageState.collectSpecialInstructionAsState()
    }

    @Composable
    override fun collectSpecialInstructionScenarioAsState(): State<Boolean> {
        return safetyMessageState.collectSpecialInstructionScenarioAsState()
    }

    @Composable
    override fun schedulePurposeProvisioningAsState() = schedulePurposeProvisioningState.collectProvisioningState()

    /**
     * remember wraps the same MeterAccessDetails object once per composition. Assigning a new
     * value to the returned MutableState changes only that Compose state, not
     * privateAccountDataState.
     */
    @Composable
    override fun privateAccountDataAsState(): MutableState<MeterAccessDetails> {
        return remember{mutableStateOf(privateAccountDataState)}
    }

    @Composable
    override fun secureInfoAsState(): MutableState<PasswordState> {
        return remember{mutableStateOf(secureInfoState)}
    }

    @Composable
    override fun collectRdcMappingAsState(): State<ShowRDCParsedForm> {
        return rdcFormState.collectRdcMappingAsState()
    }

    /**
     * This reads the same rdcFormState flow as collectRequiredSurveysAsState below.
     */
    @Composable
    override fun collectRemainingRequiredSurveys(): State<Boolean> {
        return rdcFormState.collectRequiredSurveysAsState()
    }

    @Composable
    override fun collectRequiredSurveysAsState(): State<Boolean> {
        return rdcFormState.collectRequiredSurveysAsState()
    }

    @Composable
    override fun collectSurveySkipEnabledAsState(): State<Boolean> {
        return rdcFormState.collectHasSurveySkipAsState()
    }

    @Composable
    override fun observeConsumptionStatusAsState(registerId: Int): State<ConsumptionStatus> {
        // The consumption status flow is the one that onUpdateRegisterIndex writes with the result
        // of calcFlowDeviation.
        return registerStates.get(registerId)!!.registerConsumptionStatus.collectAsState()
    }

    @Composable
    override fun collectButtonState(): State<ButtonState> {
        return submissionState.buttonState.collectAsState()
    }

    @Composable
    override fun collectMeterAttributesAsState(): State<List<MeterAttributeInfo>> {
        return attributesState.attributes.collectAsState()
    }

    @Composable
    override fun collectDriveByReadingAsState(): State<Boolean> {
        return isDriveByServiceReading.collectAsState()
    }

    @Composable
    override fun collectBooleanMeterActionsAsState(): State<MeterActionsState.MeterActionData?> {
        return meterActionsState.collectMeterActionsAsState()
    }

    @Composable
    override fun collectClockDriftMeterActionAsState(): State<MeterActionsState.ClockdriftData> {
        return meterActionsState.collectClockDriftActionAsState()
    }

    @Composable
    override fun collectSingleSkipCodeErrorAsState(): State<String> {
        return commentState.singleSkipCodeErrorMessage.collectAsState()
    }

    @Composable
    override fun collectPhotoErrorAsState(): State<String> {
        return photoErrorMessage.collectAsState()
    }

    @Composable
    override fun collectSingleSkipAsState(): State<Boolean> {
        return commentState.singleSkipCode.collectAsState()
    }

    @Composable
    override fun collectOptionalSurveysAsState(): State<Boolean> {
        return rdcFormState.collectOptionalSurveysAsState()
    }

    companion object {
        /**
         * This builds a complete SyviVikContent2 in one pass. The previous submission, if any,
         * seeds the registers, reader codes, workflow results, radio reading, asset data and
         * resequence flag. Everything else comes only from syviVikParameters.
         */
        fun hoistFormData(
            syviVikParameters: SyviVikParameters,
            scope: CoroutineScope,
            withDriveByService: Boolean,
            isDriveByServiceReading: StateFlow<Boolean>,
            iSyviVikValidation: FormValidator,
            rfctConfigurationService: RfctConfigurationService,
            syviVikService: SyviVikActions,
            onPendingChangesUpdate: (Pair<Int, Boolean>) -> Unit
        ): SyviVikContent2 {

            val dimensions = syviVikParameters.registerDimensions
            val previousRead = syviVikParameters.previousSubmission

            val newRegisterStatesMap = HashMap<Int, RegisterState>(dimensions.size)
            // Previous register inputs are keyed by registerId. If one id appears twice,
            // associateBy keeps the last entry. Inputs whose id matches no dimension are never
            // looked up, so they are dropped.
            val initialRegisterMap = previousRead?.registerInput?.associateBy { it.registerId } ?: emptyMap<Int, SubmittedForm.RegisterInput>()
            // Each register dimension gets exactly one RegisterState, keyed by its identifier. The
            // map is pre-sized to the number of dimensions.
            dimensions.forEach { registerDimension ->
                val previousRegisterInput = initialRegisterMap[registerDimension.identifier]
                newRegisterStatesMap[registerDimension.identifier] = when (previousRegisterInput) {
                    // A register with no previous input starts blank, and its consumption status
                    // is calculated for the empty string so that it is defined from the start.
                    null -> {
                        RegisterState(
                            registerId = registerDimension.identifier,
                            registerConsumptionStatus = MutableStateFlow(
                                iSyviVikValidation.calcFlowDeviation(
                                    registerDimension.identifier,
                                    ""
                                )
                            ),
                            index = MutableStateFlow(""),
                            indexError = MutableStateFlow(""),
                            comment = MutableStateFlow(""),
                            commentError = MutableStateFlow(""),
                            registerName = registerDimension.name,
                            order = registerDimension.order
                        )
                    }

                    else -> {
                        // A previous input with a null index or comment is treated as the empty
                        // string. Errors always start empty, even when the previous values were
                        // invalid.
                        val index = previousRegisterInput.index ?: ""
                        RegisterState(
                            registerId = registerDimension.identifier,
                            registerConsumptionStatus = MutableStateFlow(
                                iSyviVikValidation.calcFlowDeviation(
                                    registerDimension.identifier,
                                    index
                                )
                            ),
                            index = MutableStateFlow(index),
                            indexError = MutableStateFlow(""),
                            comment = MutableStateFlow(previousRegisterInput.comment ?: ""),
                            commentError = MutableStateFlow(""),
                            registerName = registerDimension.name,
                            order = registerDimension.order
                        )
                    }
                }
            }

            // The registers are wrapped as an immutable map, so RegisterStates cannot gain or lose
            // registers later, and only each register's flows change.
            val registerInputStates = RegisterStates(newRegisterStatesMap.toImmutableMap())
            val readerCodeState = ReaderCodeFormState.hoist(
                syviVikParameters = syviVikParameters,
                previousRead = previousRead
            )
            // The effects are created before the constructor call because rdcFormState and
            // meterBookmarkState take flows from this same instance. That shared instance is also
            // passed into the content, so the UI and those sub-states use the same channels.
            val syviVikEffects: SyviVikEffects = SyviVikEffects.create()

            // mid is taken directly from syviVikParameters.meterIdentifier, while hasChanges and
            // materialiseFormData use syviVikConstants.mid. requiredValidationWorkflows starts
            // empty. The workflow results fall back to WorkflowResults.EMPTY, and the resequence
            // flag falls back to false, when there is no previous read.
            return SyviVikContent2(
                syviVikConstants = SyviVikConstants.createSyviVikConstants(
                    syviVikParameters,
                    withDriveByService
                ),
                mid = syviVikParameters.meterIdentifier,
                mostRecentReadSubmission = MutableStateFlow(previousRead),
                configurationToolState = ConfigurationToolState(scope, rfctConfigurationService),
                photoErrorMessage = MutableStateFlow(""),
                submittedPhotos = MutableStateFlow(syviVikParameters.localImageModelLoaders.toPersistentList()),
                radioReadingState = RadioReadingState.hoist(previousRead),
                safetyMessageState = SafetyMessageState.hoist(
                    specialInstructionDismissedAction = { syviVikService.onDismissedSpecialInstructions() },
                    vibrateAlarm = syviVikParameters.vibrateOnReaderNotice,
                    specialInstructionData = syviVikParameters.specialInstructionData,
                    safeguardNoticeData = syviVikParameters.safeguardNoticeData,
                    coroutineScope = scope
                ),
                schedulePurposeProvisioningState = SchedulePurposeProvisioningState.hoist(
                    schedulePurposeProvisioningData = syviVikParameters.schedulePurposeProvisioningData
                ),
                secureInfoState = PasswordState(
                    accessCode = syviVikParameters.secureInfoData.secureInfo,
                    userPassword = syviVikParameters.secureInfoData.userPassword.orEmpty(),
                    userPasswordError = mutableStateOf(false),
                    userPasswordErrorMessage = mutableStateOf(""),
                    showPassword = mutableStateOf(false),
                    submitClicked = mutableStateOf(false)
                ),
                assetSectionState = AssetSectionState.hoist(
                    syviVikParameters.assetFormParameters,
                    previousRead?.assetFormData
                ),
                registerStates = registerInputStates,
                commentState = readerCodeState,
                privateAccountDataState = MeterAccessDetails(
                    accessNotes = syviVikParameters.privateAccountData.password.orEmpty(),
                    minimumDataLoggingPeriod = syviVikParameters.privateAccountData.specialNeedsNotes.orEmpty(),
                    availableSpecialNeeds = syviVikParameters.privateAccountData.specialNeedsCode.orEmpty()
                ),
                meterActionsState = MeterActionsState(
                    booleanMeterActionData = MutableStateFlow(syviVikParameters.meterActionsData.booleanActions.toPersistentList()),
                    clockdriftData = MutableStateFlow(MeterActionsState.ClockdriftData.fromTriple(syviVikParameters.meterActionsData.clockDriftAction))
                ),
                viewModelScope = scope,
                validationWorkflowState = WorkflowState(
                    requiredValidationWorkflows = MutableStateFlow(persistentListOf()),
                    results = MutableStateFlow(previousRead?.workflowResults ?: WorkflowResults.EMPTY),
                ),
                iSyviVikValidation = iSyviVikValidation,
                rdcFormState = RdcFormState.hoist(
                    syviVikParameters = syviVikParameters,
                    warning = syviVikEffects.requiredSurveyWarning,
                    viewModelScope = scope,
                    confirmationCallback = syviVikEffects.conditionalSurveyPrompt
                ),
                progressTrackingState = ProgressTrackingState.hoist(syviVikParameters.requiredProgressLogging),
                attributesState = SyviVikAttributesHolder.hoist(syviVikParameters),
                resequenceFlagState = MutableStateFlow(previousRead?.isResequenceFlagged ?: false),
                onPendingChangesUpdate = onPendingChangesUpdate,
                syviVikEffects = syviVikEffects,
                meterBookmarkState = MeterBookmarkState(
                    isMeterBookmared = MutableStateFlow(syviVikParameters.isMeterBookmared),
                    bookmarkUpdateCallback = syviVikEffects.bookmarkChangedFlow
                ),
                isDriveByServiceReading = isDriveByServiceReading,
            )
        }
        /**
         * Takes a snapshot of the current flow values. Photos are not part of the result. The
         * meter id comes from syviVikConstants, as in hasChanges.
         */
        fun materialiseFormData(syviVikContent: SyviVikContent2): SubmittedForm {
            // Each flow's value is read once at call time. No validation or refreshStatus runs
            // here, so the returned form can contain values that the submission state would
            // reject.
            return SubmittedForm(
                meterIdentifier = syviVikContent.syviVikConstants.mid,
                readerCodes = syviVikContent.commentState.readSelectedIds(),
                comment = syviVikContent.commentState.comment.value,
                registerInput = syviVikContent.registerStates.toRegisterInput(),
                workflowResults = syviVikContent.validationWorkflowState.results.value,
                successfulRead = syviVikContent.radioReadingState.successfulRead,
                assetFormData = syviVikContent.assetSectionState.toAssetData(),
                rdcForms = syviVikContent.rdcFormState.sumittedRdcForms,
                meterActions = syviVikContent.meterActionsState.toAnswers(),
                singleSkipCode = syviVikContent.commentState.singleSkipCode.value,
                isResequenceFlagged = syviVikContent.resequenceFlagState.value,
            )
        }
        /**
         * The whole list is sorted and the first element is taken, so an empty list yields null.
         * sortedWith is stable, so among photos with equal timestamps the earliest added one wins.
         */
        fun mostRecentPhoto(syviVikContent: SyviVikContent2): ILocalImage? {
            val sortedPicList = syviVikContent.submittedPhotos.value.sortedWith(MostRecentPhotoComparator())
            return sortedPicList.firstOrNull()
        }

        // Orders photos newest first
        class MostRecentPhotoComparator : Comparator<ILocalImage> {
            override fun compare(o1: ILocalImage, o2: ILocalImage): Int {
                // The arguments are swapped to reverse the natural order. For timestamps 100 and
                // 200, compare(photo100, photo200) is compareValues(200, 100), which is positive,
                // so the 200 photo sorts first. compareValues treats null as the smallest value,
                // so any null timestamp would sort last.
                return compareValues(o2.photoTimestamp, o1.photoTimestamp)
            }
        }
    }
}
