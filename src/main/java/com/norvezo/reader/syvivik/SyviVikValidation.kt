/*
 * Validates one meter's reading form against per-register validators and route trouble-code rules,
 * and returns errors, required actions and the possibly rewritten form. validate first normalises
 * the form on routes that use a single skip code, then decides whether the visit counts as a skip.
 * It collects form-level errors through addFormActionables and runs each register's validator with
 * consumers that file errors under that register's id. Required actions are gathered in one
 * builder shared by all registers and are withheld when blocking errors exist. calcFlowDeviation
 * uses the same register validators to give consumption feedback for a single index.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.model.RouteTroubleCodes
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import app.db.PhotoEntity
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.validation.ErrorFormData
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.SyviVikValidationResult
import com.norvezo.syvivik.domain.validation.RequiredAction
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.state.MeterActionsState

/**
 * registerValidationMap must hold every registerId that the form or calcFlowDeviation passes in,
 * because lookups use !! and throw NullPointerException on a missing key. SyviVikValidationFactory
 * fills the map and uses Int.MIN_VALUE for the meter itself.
 */
class SyviVikValidation(
    private val meter: Meter,
    private val registerValidationMap: Map<Int, RegisterValidator>,
) : ISyviVikValidation {

    override val mid: Int
        get() = meter.mid

    override fun calcFlowDeviation(registerId: Int, index: String): RegisterConsumptionStatus {
        val validator = registerValidationMap[registerId]!!
        val calcFlowResult = validator.calcFlow(index)
        // run exposes the flow result's threshold checks, so the red and amber flags, consumption
        // and flow rate go into the status in one call.
        return calcFlowResult.run {
            RegisterConsumptionStatus.build(
                isHighRed(),
                isLowRed(),
                isHighAmber(),
                isLowAmber(),
                consumption,
                flowRate
            )
        }
    }

    override fun validate(submittedForm: SubmittedForm): SyviVikValidationResult {
        // The parameter is shadowed by a var so the single-skip branch can replace the form; later
        // checks and the returned result see that replaced copy.
        var submittedForm = submittedForm
        var selectedReaderCodes =
            TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
        // The set holds form-level errors from addFormActionables. The map holds per-register
        // errors keyed by registerId and is filled by the consumers in the register loop.
        val (blockingActionableErrors, actionableErrors) = Pair(
            HashSet<SyviVikValidationError>(),
            HashMap<Int, MutableSet<SyviVikValidationError>>(submittedForm.registerInput.size)
        )
        val (blockingErrors, _) = Pair(
            HashSet<SyviVikValidationError>(),
            HashMap<Int, MutableSet<SyviVikValidationError>>(
                submittedForm.registerInput.size
            )
        )
        val isSingleStatusSkipSituation = meter.route.isSingleSkipCode
        if (isSingleStatusSkipSituation) {
            if (submittedForm.singleSkipCodeOn) {
                // With the single skip code on, every register index is cleared, so no reading is
                // validated alongside the skip.
                submittedForm = submittedForm.copy(registerInput =
                    submittedForm.registerInput.map { input ->
                        input.copy(index = "")
                    }
                )

                selectedReaderCodes =
                    TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
                // Without a skip or skip-retain code the method returns at once with
                // MissingSkipCode as its only error, no required actions and no workflow matches.
                if (!selectedReaderCodes.containsSkip() && !selectedReaderCodes.containsSkipRetain()) {
                    blockingErrors.add(SyviVikValidationError.MissingSkipCode)
                    return SyviVikValidationResult(
                        ErrorFormData.buildFrom(
                            emptyMap(),
                            blockingErrors
                        ),
                        emptySet(),
                        submittedForm,
                        emptyList()
                    )
                }
            } else {
                // With the switch off, skip and skip-retain codes are stripped from the selection.
                // Ids the route's comment list does not know are dropped as well, because getById
                // yields null and mapNotNull discards it. For example, selected ids {3, 7}, where
                // 7 is a skip code, leave {3}.
                val skipCodesActive = Route.getInstance().comments.let { skipCodes ->
                    submittedForm.selectedReaderCodeIds.mapNotNull { codeId ->
                        skipCodes.getById(codeId)
                            ?.takeIf { !it.isSkipCode && !it.isSkipRetain }?.let { codeId }
                    }
                        .toSet()
                }
                submittedForm = submittedForm.copy(selectedReaderCodeIds = skipCodesActive)
                selectedReaderCodes =
                    TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
            }
        }

        val comments = meter.route.comments
        val readerCodes = selectedReaderCodes

        val photoRequired = PhotoRequirement.getPhotoRequirement(meter, false)

        // Either free text or any selected code counts as a comment.
        val hasComment = submittedForm.textComment.isNotBlank() || submittedForm.selectedReaderCodeIds.isNotEmpty()

        val latestNonWebMeterPhoto = meter.route.photoDao.getLatestNonWebMeterPhoto(meter.mid)
        val hasPhoto = latestNonWebMeterPhoto != null

        // A selected skip code makes the visit a skip. So does a survey answer that is not blank,
        // whose survey type allows skipping, when no register has an index. For example, an answer
        // for a skip-allowed survey with all indexes blank gives true even with no skip code
        // selected.
        val isSkip = (submittedForm.submittedRdcSurveyData.any { submitted ->
            val surveyResult = submitted.rdcSurveyResult ?: ""
            surveyResult.isNotBlank() && meter.route.rdcSurveys.firstOfType(submitted.surveyType)?.surveySkipAllowed == true &&
                    (submittedForm.registerInput.isEmpty() || submittedForm.registerInput.all { it.index.isBlank() })
        }) || readerCodes.containsSkip()


        // comments!! throws if the route carries no trouble-code list.
        addFormActionables(comments!!, readerCodes, submittedForm, Pair(blockingActionableErrors, actionableErrors), latestNonWebMeterPhoto, isSkip)

        val errorResolver = ValidationWorkflowResolver(meter, submittedForm)
        val requiredActions = IRequiredActionsBuilder.acquireBuilder(
            errorResolver,
            photoRequired,
            hasComment,
            hasPhoto,
            submittedForm
        )

        submittedForm.registerInput.forEach { lastSyviVik ->
            val errorConsumner = object : IValidationErrorConsumer {
                override fun sendAnyActionableError(requiredAction: Boolean, errorType: SyviVikValidationError) {
                    if (!requiredAction) return
                    actionableErrors.getOrPut(lastSyviVik.registerId) { HashSet() }.add(errorType)
                }

                override fun sendBlockingError(errorType: SyviVikValidationError) {
                    actionableErrors.getOrPut(lastSyviVik.registerId) { HashSet() }.add(errorType)
                }
            }
            val currentBlockingErrors = ValidationFlags.createBlockingFlags(errorConsumner, isSkip)
            val actionableErrors = ValidationFlags.createActionableFlags(meter, lastSyviVik, requiredActions, errorConsumner)

            val validator = registerValidationMap[lastSyviVik.registerId]!!
            // validateSkip also receives the required-actions builder and the form. A read is
            // checked against its index with the actionable flags.
            if(!isSkip)
                validator.validateRead(actionableErrors, currentBlockingErrors, lastSyviVik.index)
            else
                validator.validateSkip(currentBlockingErrors, requiredActions, submittedForm, index = lastSyviVik.index)

            // account for corner case - negative register - with a req photo will require operator to do take photo before clicking okay

            if(lastSyviVik.registerId == Int.MIN_VALUE && meter.requireComment() &&
                submittedForm.textComment.isBlank() && submittedForm.selectedReaderCodeIds.isEmpty()) {
                requiredActions.addRequiredAction(RequiredAction.FormAction.Comment)
            }

            if(lastSyviVik.registerId == Int.MIN_VALUE && meter.requirePhoto() &&
                latestNonWebMeterPhoto == null) {
                requiredActions.addRequiredAction(RequiredAction.FormAction.Photo)
            }
        }

        // Per-register errors and form-level errors are merged here, and the result reports
        // whether any is blocking.
        val errorFormData = ErrorFormData.buildFrom(actionableErrors, blockingActionableErrors)
        // With a blocking error the required actions come back empty, but the workflow matches
        // from the builder are still returned.
        val requiredActionsSet =
            if (errorFormData.hasBlockingErrors) setOf() else requiredActions.build()

        return SyviVikValidationResult(errorFormData, requiredActionsSet, submittedForm, requiredActions.toRelevantWorkflowMatches())
    }

    /**
     * Adds errors only to actionable.first and never touches actionable.second. Each check tests
     * one bit of commentStatus over the selected codes. For example, status 0x12 sets both 0x10
     * and 0x2, so a blank text comment and no stored photo add both
     * SelectedCodeMissingRequiredComment and SelectedCodeMissingRequiredPhoto.
     */
    private fun addFormActionables(
        comments: RouteTroubleCodes,
        troubleCodes: TroubleCodes,
        submittedForm: SubmittedForm,
        actionable: Pair<HashSet<SyviVikValidationError>, HashMap<Int, MutableSet<SyviVikValidationError>>>,
        mostRecentPhoto: PhotoEntity?,
        isSkip : Boolean
    ) {

        var status = comments.commentStatus(troubleCodes)

        if (status and 0x10 == 0x10 && submittedForm.textComment.isBlank()) {
            actionable.first.add(SyviVikValidationError.SelectedCodeMissingRequiredComment)
        }

        if (status and 2 > 0 && mostRecentPhoto == null) {
            actionable.first.add(SyviVikValidationError.SelectedCodeMissingRequiredPhoto)
        }

        // The 0x1 bit counts only when the route defines status codes and the visit is not already
        // a skip.
        if (comments.hasStatusCodes() && status and 0x1 > 0 && !isSkip) {
            actionable.first.add(SyviVikValidationError.SelectedCodeMissingRequiredSkip)
        }
        if ((status and 0x8) > 0) {
            actionable.first.add(SyviVikValidationError.SelectedCodeMissingChild)
        }

        if ((status and 0x4) == 0x4) {
            actionable.first.add(SyviVikValidationError.SelectedCodeMissingParent)
        }

        // Flags the form when no register has an index, no skip code is chosen and no register
        // validator is mandatory.
        if (!submittedForm.registerInput.any { input -> input.index.isNotBlank() } &&
            !troubleCodes.containsSkip() &&
            !registerValidationMap.values.any { it.settings.isMandatory }) {
            actionable.first.add(SyviVikValidationError.AllRegistersOptionalAndOmitted)
        }

        // Each unanswered meter action adds MissingMeterActions, and the set keeps one copy.
        // return@forEach only moves on to the next action. A missing answer casts to null; an
        // answer of another type throws ClassCastException.
        meter.actions.forEach { meterAction ->
            if ((submittedForm.schedulePurposeAnswers[meterAction.actiondId] as MeterActionsState.YesNoUnableToVerify?) == null) {
                actionable.first.add(SyviVikValidationError.MissingMeterActions)
                return@forEach
            }
        }
    }
}
