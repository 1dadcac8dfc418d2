/*
 * Turns a received meter read into a valid-read, partial-read or failure event, doing all of the
 * work on the IO dispatcher. validateOnIo fetches the form parameters for the read's mid from the
 * repository. It then builds a SubmittedForm from the read plus any previous submission and runs
 * the repository's validator on it. If validation reports errors or required actions, or the form
 * still has background work pending, the result is a partial-read event carrying sorted action and
 * error names. Otherwise it is a valid-read event. The repository is the only state the class
 * holds.
 */
package com.norvezo.reader.tortetix.validation

import app.reading.event.BackgroundReadEvent
import app.reading.event.FailureEvent
import meltafen.PartialReadReceivedEvent
import app.reading.event.ResponseReceivedEvent
import meltafen.ValidReadReceivedEvent

import com.norvezo.syvivik.domain.formdata.SyviVikParameters

import com.norvezo.syvivik.domain.validation.ErrorFormData
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import com.norvezo.syvivik.domain.validation.RequiredAction
import com.norvezo.domain.wirelessreading.ExtendedReadData
import com.norvezo.domain.wirelessreading.RadioOperationResult

import app.garralin.SyviVikRepository

import com.norvezo.common.model.Read
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName
import com.norvezo.syvivik.domain.formdata.PartialReadValidationData
import com.norvezo.syvivik.state.ProvisioningState

import kotlinx.coroutines.withContext

class BackgroundReadValidator internal constructor(
    private val syviVikRepo: SyviVikRepository,
) {

    /**
     * The whole body runs inside withContext, so the repository lookups and the validation happen
     * on BackgroundDispatchers.ioDispatcher, while the caller suspends until an event comes back.
     */
    suspend fun validateOnIo(responseReceivedEvent: ResponseReceivedEvent): BackgroundReadEvent = withContext(BackgroundDispatchers.ioDispatcher) {
        val mid = responseReceivedEvent.mid
        // When the repository has no form for this mid, the call returns a FailureEvent with
        // SyviVikParametersUnavailable, and no validator is fetched or run.
        val form = syviVikRepo.supplyForMid(mid) ?: return@withContext FailureEvent(
            mid,
            TorteTixErrorType.SyviVikParametersUnavailable
        )

        val validator: ISyviVikValidation = syviVikRepo.supplyFormValidator(form)

        val submittedForm: SubmittedForm = buildSubmittedForm(responseReceivedEvent.read, form)

        val validationResult = validator.validate(submittedForm)

        // Any one of the three conditions makes the read partial. Because || short-circuits,
        // hasRequiredBackgroundWork is evaluated only when validation found no errors and no
        // required actions.
        if (validationResult.errorFormData.hasErrors || validationResult.requiredActions.isNotEmpty() || hasRequiredBackgroundWork(form)) {
            return@withContext PartialReadReceivedEvent(
                mid,
                responseReceivedEvent.routeItemEntity,
                validationResult.submittedForm,
                buildPartialReadValidationData(validationResult.requiredActions, validationResult.errorFormData)
            )
        } else {
            return@withContext ValidReadReceivedEvent(
                mid,
                responseReceivedEvent.routeItemEntity,
                validationResult.submittedForm,
            )
        }
    }

    /**
     * Action names and error names are each de-duplicated and then put into a fixed order by their
     * comparators, so the payload does not depend on the order of the set or the map.
     */
    private fun buildPartialReadValidationData(
        requiredActions: Set<RequiredAction>,
        errorFormData: ErrorFormData,
    ): PartialReadValidationData {
        val edits =
            requiredActions.map { r ->
                when (r) {
                    is RequiredAction.ConditionalSurvey -> PartialReadRequiredActionName.ConditionalSurvey
                    // The when is a lambda result and has no else branch, so every RequiredAction
                    // variant needs a branch here. Several ConditionalSurvey or Workflow actions
                    // with different content all map to one name, and distinct keeps only one
                    // copy.
                    RequiredAction.FormAction.Comment -> PartialReadRequiredActionName.Comment
                    is RequiredAction.RegisterAction.Workflow -> PartialReadRequiredActionName.Workflow
                    RequiredAction.FormAction.Photo -> PartialReadRequiredActionName.Photo
                }
            }.distinct().sortedWith(PartialReadRequiredActionNameComparator())
        // Global errors come first, then every register's error list flattened into one list.
        // distinct is applied to the error values before they are sorted and mapped to their
        // names.
        val errors =
            errorFormData.globalErrors
                .plus(
                    errorFormData.registerErrors.values.flatten()
                )
                .distinct()
                .sortedWith(SyviVikValidationErrorComparator())
                .map { it.name }
        return PartialReadValidationData(edits, errors)
    }

    private fun buildSubmittedForm(
        read: Read,
        form: SyviVikParameters
    ): SubmittedForm {
        // Fields from a previous submission take priority. Without one, the defaults are empty
        // collections, WorkflowResults.EMPTY and false flags, and both asset fields use the form's
        // own assetSectionData.
        val previousSubmission = form.previousSubmission
        return SubmittedForm(
            meterIdentifier = form.meterIdentifier,
            selectedReaderCodeIds = previousSubmission?.selectedReaderCodeIds ?: emptySet(),
            textComment = read.comment.orEmpty(),
            registerInput = form.registerDimensions.map { dimension ->
                val identifier = dimension.identifier
                // For the main register, the index is the read's readingInCubes as a plain string
                // only when indexL >= 0; for example, indexL = -1 gives "". Any other register
                // uses the entered index from additionalMeterRegSerializable, and a missing value
                // also becomes "".
                RegisterInput(
                    registerId = identifier,
                    // Int.MIN_VALUE identifies the main register, taken from the read's own index
                    index = if (identifier == Int.MIN_VALUE) read.takeIf { it.indexL >= 0 }?.readingInCubes?.toPlainString().orEmpty() else read.additionalMeterRegSerializable.findEnteredIndex(dimension.identifier).orEmpty(),
                    registerName = dimension.name,
                    displayOrder = dimension.order,
                    comment = read.additionalMeterRegSerializable.findEnteredComment(dimension.identifier).orEmpty(),
                )
            },
            workflowResults = previousSubmission?.workflowResults ?: WorkflowResults.EMPTY,
            readResult = RadioOperationResult.ReadCompleted(
                read.readingInCubes,
                read.readId,
                ExtendedReadData(
                    isTamper = read.tamper,
                    readTypeIdentifier = read.readType.rtid,
                    originalExtended = read.extended?.toString(Charsets.UTF_8) ?: "",
                    overriddenReadTime = if (read.tags.taggedIgnoringError("override-readtime")) read.readDate else null,
                ),
                read.gps,
                read.gpsAccuracy,
                read.amrVendorMode,
                read.amrVendorModeId,
                read.tags.toString().orEmpty(),
                read.comment.orEmpty(),
                read.driveby,
                read.readDate,
                read.miu,
            ),
            assetFormData = previousSubmission?.assetFormData ?: form.assetFormParameters.assetSectionData,
            originalAssetFormData = previousSubmission?.originalAssetFormData ?: form.assetFormParameters.assetSectionData,
            submittedRdcSurveyData = previousSubmission?.submittedRdcSurveyData ?: listOf(),
            schedulePurposeAnswers = previousSubmission?.schedulePurposeAnswers ?: mapOf(),
            singleSkipCodeOn = previousSubmission?.singleSkipCodeOn ?: false,
            isResequenceFlagged = previousSubmission?.isResequenceFlagged ?: false
        )
    }

    /**
     * Returns true when any required survey has a blank result, or when the provisioning state is
     * one of the four states that still need provisioning. In the other three states, the result
     * depends only on whether requiredProgressLogging is set.
     */
    private fun hasRequiredBackgroundWork(
        form: SyviVikParameters
    ): Boolean = form.surveyParameters.any { it.isRequired && it.surveyResult.isBlank() }
            || when (form.schedulePurposeProvisioningData.provisioningState) {
        ProvisioningState.REQUIRES_PROVISION,
        ProvisioningState.PROFILE_NOT_APPLIED,
        ProvisioningState.NO_VALID_PROFILES,
        ProvisioningState.FAILED_PROVISION,
        -> true

        ProvisioningState.NONE,
        ProvisioningState.SUCCESS_PROVISION,
        ProvisioningState.SUPPRESS_PROVISIONING,
        -> {
            // With provisioning settled, pending progress logging alone still counts as background
            // work, so such a read is reported as partial.
            form.requiredProgressLogging != null
        }
    }

    companion object {
        /**
         * Builds a validator around the given repository, exactly as the internal constructor
         * does.
         */
        internal fun create(syviVikRepo: SyviVikRepository): BackgroundReadValidator =
            BackgroundReadValidator(syviVikRepo)
    }
}
