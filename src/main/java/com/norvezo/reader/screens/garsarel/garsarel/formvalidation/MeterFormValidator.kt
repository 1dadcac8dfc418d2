/*
 * Validates one meter's read form. The companion's build turns the main register and any
 * additional registers into SubmittedRegisterInput objects. validateSubmissions then checks the
 * meter-action answers and runs each register input through its own PhotoFormValidator. All
 * outcomes are written into the caller's RegisterErrorState and into the meter actions' error
 * fields. build always puts the main register first, and validateSubmissions takes the
 * consumption, flow-rate and rollover summary only from that first entry.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import dao.MeterRegister
import app.fenrofen.FlaggedErrorHandler
import app.fenrofen.RegisterCommentLookup
import app.fenrofen.RegisterErrorEvents
import app.fenrofen.RegisterErrorState
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.meteractions.BooleanMeterAction
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * The constructor is private, so instances come only from build. That means the list always holds
 * at least the main register, which keeps submittedRegisters.first() from throwing.
 */
class MeterFormValidator private constructor(
    private val submittedRegisters: List<SubmittedRegisterInput>,
    private val actionableErrorsEnforced: Boolean,
    private val validationOnOptionalOmission: Boolean,
    private val commentLookup: RegisterCommentLookup
) {

    companion object {
        private val logger = LoggerFactory.getLogger(MeterFormValidator::class.java)
        /**
         * Meter-wide settings are read once from extendedMeterData and shared by every register
         * input. The comment lookup is built from the meter, the additional register data and the
         * comment typed for the main register.
         */
        fun build(
            readBuilder: ReadBuilder,
            troubleCodes: TroubleCodes,
            savedComment: String?,
            registers: List<MeterRegister>,
            enteredMainIndex: String,
            enteredMainComment: String,
            allowEmptyIndex: Boolean
        ): MeterFormValidator {
            val meter = readBuilder.meter
            val extendedRegisters = meter.extendedMeterData.extendedRegisters
            val builtInputs = mutableListOf<SubmittedRegisterInput>()
            val actionableErrorsEnforced = meter.extendedMeterData.actionableErrorsEnforced
            val validationOnOptionalOmission = meter.extendedMeterData.validationOnOptionalOmission
            val indexBoundsOverride = meter.extendedMeterData.indexBoundsOverride

            // main register first
            val indexContext = IIndexContext.buildForManualIndex(meter)
            // With no additional registers, the main register is forced to mandatory and a warning
            // is logged if the meter said optional. Otherwise the meter's isMandatory flag is used
            // as is.
            val mainIsMandatory = if (registers.isNotEmpty()) {
                meter.extendedMeterData.isMandatory
            } else {
                if (!meter.extendedMeterData.isMandatory) {
                    logger.warn(
                        "The main register for this mid: ${meter.mid} is marked as optional, but its a single register meter. This would mean they can save a read with no index or skip code. Forcing mandatory."
                    )
                }
                true
            }
            val isSingleSkipCode = meter.route.isSingleSkipCode
            // The main register is keyed by Integer.MIN_VALUE. That id is passed later to the
            // comment lookup and to the per-register comment flags.
            builtInputs.add(
                SubmittedRegisterInput.build(
                    Integer.MIN_VALUE,
                    enteredMainIndex,
                    indexContext,
                    FlowDeviationController(indexContext),
                    troubleCodes,
                    savedComment,
                    mainIsMandatory,
                    isSingleSkipCode,
                    meter.route.comments,
                    allowEmptyIndex,
                    indexBoundsOverride
                )
            )

            // now for the other registers
            val additionalRegisterData = readBuilder.additionalRegisterData
            // Additional registers are ordered by displayOrder, so for example orders 3, 1, 2 are
            // added as 1, 2, 3. Each one uses its own mandatory flag and entered index, but the
            // same trouble codes, saved comment and route comments as the main register.
            for (register in registers.sortedWith(DisplayOrderComparator())) {
                // The id is converted to Int once per use, both for the extended-register lookup
                // and for finding the entered index.
                val extendedRegister = extendedRegisters.forRegisterId(register.registerid.toInt())
                val regIndexContext =
                    IIndexContext.buildForManualIndex(
                        meter,
                        register,
                        extendedRegister,
                        PhotoRequirement.getPhotoRequirement(meter, false)
                    )
                val regEnteredIndex =
                    additionalRegisterData.findEnteredIndex(register.registerid.toInt())
                builtInputs.add(
                    SubmittedRegisterInput.build(
                        register.registerid.toInt(),
                        regEnteredIndex,
                        regIndexContext,
                        FlowDeviationController(regIndexContext),
                        troubleCodes,
                        savedComment,
                        register.mandatory,
                        isSingleSkipCode,
                        meter.route.comments,
                        allowEmptyIndex,
                        indexBoundsOverride
                    )
                )
            }
            return MeterFormValidator(
                builtInputs,
                actionableErrorsEnforced,
                validationOnOptionalOmission,
                RegisterCommentLookup.forMeter(meter, additionalRegisterData, enteredMainComment)
            )
        }
    }

    /**
     * compareValues sorts a null displayOrder before any number. sortedWith is stable, so
     * registers with equal orders keep their incoming order.
     */
    private class DisplayOrderComparator : Comparator<MeterRegister> {
        override fun compare(register1: MeterRegister?, register2: MeterRegister?): Int {
            return compareValues(register1?.displayOrder, register2?.displayOrder)
        }
    }

    //region Getters

    val submittedRegistersSorted: List<SubmittedRegisterInput>
        get() = submittedRegisters

    // endregion

    fun validateSubmissions(
        troubleCodes: TroubleCodes,
        meterActions: List<BooleanMeterAction>,
        formValidationResult: RegisterErrorState,
        time: DateTime?,
        isEstimateOverride: Boolean,
        isPhotoDisabled: Boolean,
        isForcedOmission: Boolean
    ) {
        // Any action with a null answer gets the required-message error, and any answered action
        // has its error reset to an empty string. Because of this, running the method again clears
        // errors left from an earlier run.
        var isMeterActionsFormValidated = true
        for (meterAction in meterActions) {
            if (meterAction.answer == null) {
                meterAction.error = ResourceUtils.getString(R.string.meter_actions_required)
                isMeterActionsFormValidated = false
            } else {
                meterAction.error = ""
            }
        }

        // Only one MeterActionsFailedValidation error is added, however many actions are
        // unanswered.
        if (!isMeterActionsFormValidated) formValidationResult.addFormValidationError(
            FormValidationError.MeterActionsFailedValidation
        )

        // Both route-wide switches are read once here and passed unchanged to every register's
        // photo validator.
        val isFullMeterFormatValidation = Route.instance.isFullMeterFormatValidation
        val isMaxIndexForcePhoto = Route.instance.isMaxIndexForcePhoto

        // This stays true only if every register's validator reports a successful optional
        // omission.
        var hasAllOptionalHasBeenOmitted = true
        for (submission in submittedRegisters) {
            // A register with no comment is validated with an empty string.
            val comment = commentLookup.extractCommentForRegisterId(submission.id) ?: ""
            // The error events send their flags to FlaggedErrorHandler instances built from both
            // the result state and this submission.
            val errorEvents = RegisterErrorEvents.buildForRegisterErrorEvents(
                FlaggedErrorHandler(
                    formValidationResult,
                    submission
                ), FlaggedErrorHandler(submission, formValidationResult)
            )

            val photoValidator = PhotoFormValidator.build(
                isFullMeterFormatValidation,
                troubleCodes.containsEstimateRead(),
                comment,
                time,
                submission.indexContext.photoRequirement,
                isMaxIndexForcePhoto,
                troubleCodes,
                isEstimateOverride,
                isPhotoDisabled,
                actionableErrorsEnforced,
                validationOnOptionalOmission,
                errorEvents,
                isForcedOmission
            )

            // Every photoValidator flag checked below is read only after this call.
            submission.validateSubmission(photoValidator)
            if (photoValidator.photoWasRequired) {
                logger.debug("A photo was required for register id: ${submission.id}")
                formValidationResult.flagPhotoNeeded()
            }

            if (photoValidator.readShouldBeTaggedRequiringPhoto) {
                formValidationResult.readShouldBeTaggedRequiringPhoto = true
            }

            if (!photoValidator.successfulOptionalOmission) {
                hasAllOptionalHasBeenOmitted = false
            }

            // A register whose saving is blocked never raises the comment-needed flag. The
            // comment-removal flag below is raised whether or not saving is blocked.
            if (photoValidator.registerSavingIsBlocked) {
                logger.debug("Saving is blocked for register id: ${submission.id}")
            } else {
                if (photoValidator.commentWasRequired) {
                    logger.debug("A comment was required for register id: ${submission.id}")
                    formValidationResult.flagRegisterCommentNeeded(submission.id)
                }
            }

            if (photoValidator.commentShouldBeRemoved) {
                logger.debug("Comment should be removed for register id: ${submission.id}")
                formValidationResult.flagRegisterCommentShouldBeRemoved(submission.id)
            }

            // These fields hold the summary of the main register, which is first in the list. A
            // null summary leaves consumption and flow rate null and rolledOver false.
            if (submission === submittedRegisters.first()) {
                formValidationResult.consumption = photoValidator.summary?.consumption
                formValidationResult.flowRate = photoValidator.summary?.dailyFlowRate
                formValidationResult.rolledOver = photoValidator.summary?.rolledOver ?: false
            }
            // Each register's summary is logged, but only the main register's summary is stored in
            // the result.
            logger.debug(
                "Register id: ${submission.id} consumption: ${photoValidator.summary?.consumption}, flow rate: ${photoValidator.summary?.dailyFlowRate}, rolled over: ${photoValidator.summary?.rolledOver ?: false}"
            )
        }

        // For example, with two registers where only one was omitted successfully, the flag is
        // false and the all-omitted flag is not raised.
        if (hasAllOptionalHasBeenOmitted) {
            formValidationResult.flagAllAsSuccessfullyOmittedOptional()
        }
    }
}
