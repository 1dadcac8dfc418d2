/*
 * Gathers a meter's main register and its additional registers into one ordered list of submitted
 * inputs, then validates each one and records the outcome on a shared MeterReadState. build must
 * run first: it reads the meter settings from the ReadBuilder, puts the main register first and
 * appends the others sorted by display order. validateSubmissions then checks the meter actions
 * and runs one RegisterValidator per register. It raises photo, comment and optional-omission
 * flags on the result, and copies consumption, flow rate and rollover from the first entry only.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import app.db.FenroFenEntity
import app.reader.registererrors.MeterReadState
import app.reader.registererrors.RegisterErrorEventsFactory
import app.reader.registererrors.RegisterErrorSink
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.meteractions.BooleanMeterAction
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.common.model.TroubleCodes
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * submittedRegistersSorted always holds the main register first, then the additional registers in
 * display order; the two validation flags come from the meter's extended data and are handed to
 * every RegisterValidator.
 */
class SubmissionValidator private constructor(
    val submittedRegistersSorted: List<SubmittedRegisterInput>,
    private val actionableErrorsEnforced: Boolean,
    private val validationOnOptionalOmission: Boolean,
    private val commentExtractor: CommentExtractor
) {
    companion object {
        private val logger = LoggerFactory.getLogger(SubmissionValidator::class.java)

        /**
         * troubleCodes, comment and overrideAllowed are shared by every register built here, while
         * enteredMainComment goes only to the CommentExtractor.
         */
        fun build(readBuilder: ReadBuilder, troubleCodes: TroubleCodes, comment: String?,
                  registers: List<FenroFenEntity>, enteredMainIndex: String,
                  enteredMainComment: String, overrideAllowed: Boolean): SubmissionValidator {
            val meter = readBuilder.meter
            val extendedRegisters = meter.extendedMeterData.extendedRegisters
            val submittedRegisters = ArrayList<SubmittedRegisterInput>()
            val actionsErrorsEnforced = meter.extendedMeterData.actionableErrorsEnforced
            val validationOnOptionalOmission = meter.extendedMeterData.validationOnOptionalOmission
            val skippedAllowed = meter.route.isSingleSkipCode

            val indexBoundsOverride = meter.extendedMeterData.indexBoundsOverride

            // build main register and add it before sorting and applying to other registers
            val mainIndexContext = IIndexContext.buildForManualIndex(meter)
            // With no additional registers the main register is the only one, so it is forced
            // mandatory; for example, a meter configured as optional with an empty registers list
            // logs a warning and still gets true.
            val isMainMandatory = if (registers.isEmpty()) {
                if (!meter.extendedMeterData.isMandatory) {
                    logger.warn("The main register for this mid: ${meter.mid} is marked as optional, but its a " +
                            "single register meter. This would mean they can save a read with no index or skip code. Forcing mandatory.")
                }
                true // this is the case for single register meters and we cannot omit index no is regardless of what the field's set to.
            } else {
                meter.extendedMeterData.isMandatory
            }
            // The main entry uses Int.MIN_VALUE as its id and stays first only because it is added
            // before addAll; the sort below orders the additional registers alone.
            submittedRegisters.add(SubmittedRegisterInput.build(Int.MIN_VALUE, enteredMainIndex,
                    mainIndexContext, FlowDeviationController(mainIndexContext),
                    troubleCodes, comment, isMainMandatory, skippedAllowed,
                    meter.route.comments, overrideAllowed, indexBoundsOverride))

            val additionalRegisterData = readBuilder.getAdditionalRegisterData()
            // sortedBy is stable, so registers with equal displayOrder keep their input order;
            // each entered index is looked up by the same integer register id.
            val submitted = registers.sortedBy { it.displayOrder }.map {
                val extendedRegisterData = extendedRegisters.forRegisterId(it.registerid.toInt())
                // Additional registers get a photo requirement computed with false, while the main
                // context is built from the meter alone.
                val indexContext = IIndexContext.buildForManualIndex(meter, it, extendedRegisterData,
                        PhotoRequirement.getPhotoRequirement(meter, false))
                SubmittedRegisterInput.build(it.registerid.toInt(), additionalRegisterData.findEnteredIndex(it.registerid.toInt()),
                        indexContext, FlowDeviationController(indexContext), troubleCodes, comment, it.mandatory,
                        skippedAllowed, meter.route.comments, overrideAllowed, indexBoundsOverride)
            }
            submittedRegisters.addAll(submitted)

            return SubmissionValidator(submittedRegisters, actionsErrorsEnforced,
                    validationOnOptionalOmission, CommentExtractor.forMeter(meter, additionalRegisterData,
                    enteredMainComment))
        }
    }

    /**
     * Answered meter actions have their error cleared, so calling this again drops stale messages;
     * any number of unanswered actions adds a single form error.
     */
    fun validateSubmissions(troubleCodes: TroubleCodes, meterActions: List<BooleanMeterAction>,
                            formValidationResult: MeterReadState, time: DateTime?,
                            overrideAllowed: Boolean, skipAllowed: Boolean, enforceOptional: Boolean) {
        var meterActionsFailedValidation = false
        meterActions.forEach {
            if (it.answer == null) {
                it.error = ResourceUtils.getString(R.string.meteraction_not_answered)
                meterActionsFailedValidation = true
            } else {
                it.error = ""
            }
        }
        if (meterActionsFailedValidation) {
            formValidationResult.addFormValidationError(FormValidationError.MeterActionsFailedValidation)
        }

        val validateOnMaxIndex = Route.getInstance().isFullMeterFormatValidation
        val isMaxIndexForcePhoto = Route.getInstance().isMaxIndexForcePhoto
        // Starts true and is cleared by any register, the main one included, whose validator did
        // not report a successful optional omission.
        var allOptionalRegistersSkipped = true

        submittedRegistersSorted.forEach { l ->
            val registerId = l.id
            val commentForValidation = commentExtractor.extractCommentForRegisterId(registerId)

            val registerErrorEvents = RegisterErrorEventsFactory.buildForRegisterErrorEvents(
                    RegisterErrorSink(formValidationResult, l),
                    RegisterErrorSink(l, formValidationResult))
            // A register with no extracted comment is validated against an empty string.
            val validator = RegisterValidator.build(validateOnMaxIndex, troubleCodes.containsEstimateRead(),
                    commentForValidation ?: "", time, l.indexContext.photoRequirement,
                    isMaxIndexForcePhoto, troubleCodes, overrideAllowed, skipAllowed,
                    actionableErrorsEnforced, validationOnOptionalOmission, registerErrorEvents,
                    enforceOptional)
            // The validator's result flags are read only after this call.
            l.validateSubmission(validator)

            if (validator.photoWasRequired) {
                logger.debug("A photo was required for register id: ${l.id}")
                formValidationResult.flagPhotoNeeded()
            }
            if (validator.readShouldBeTaggedRequiringPhoto) {
                formValidationResult.readShouldBeTaggedRequiringPhoto = true
            }
            if (!validator.successfulOptionalOmission) {
                allOptionalRegistersSkipped = false
            }
            // A blocked register never raises the comment-needed flag, but comment removal below
            // is checked either way.
            if (validator.registerSavingIsBlocked) {
                logger.debug("Saving is blocked for register id: ${l.id}")
            } else if (validator.commentWasRequired) {
                logger.debug("A comment was required for register id: ${l.id}")
                formValidationResult.flagRegisterCommentNeeded(l.id)
            }
            if (validator.commentShouldBeRemoved) {
                logger.debug("Comment should be removed for register id: ${l.id}")
                formValidationResult.flagRegisterCommentShouldBeRemoved(l.id)
            }

            // only the main register, which leads the list, sets these
            if (l === submittedRegistersSorted.first()) {
                // A null summary leaves consumption and flow rate null and rolledOver false.
                formValidationResult.consumption = validator.summary?.consumption
                formValidationResult.flowRate = validator.summary?.dailyFlowRate
                formValidationResult.rolledOver = validator.summary?.rolledOver ?: false
            }
            logger.debug("Register id: ${l.id} consumption: ${validator.summary?.consumption}, flow rate: ${validator.summary?.dailyFlowRate}, rolled over: ${validator.summary?.rolledOver ?: false}")
        }
        // Because the list always contains the main register, this flag is raised only when every
        // register, main included, was successfully omitted as optional.
        if (allOptionalRegistersSkipped) {
            formValidationResult.flagAllAsSuccessfullyOmittedOptional()
        }
    }
}
