/*
 * Collects what the user entered for a meter's main register and its additional registers, then
 * validates them together and writes the outcome into a FormValidationResult. The companion's
 * build creates one input per register, main first and the rest by display order, and wraps them
 * with the meter's enforcement settings and a comment loader. validateSubmissions then checks the
 * meter action answers and builds a fresh ValidationFailureActions for each register. It runs that
 * register's validation and turns the resulting flags into photo, comment, consumption and
 * omission results. Register errors reach the shared result through two lambdas keyed by register
 * id.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.meteractions.BooleanMeterAction
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.R
import com.norvezo.reader.db.FenroFenEntity
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

import java.util.ArrayList

import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * This class is the composition of all register data for the meter and is used to validate the data entered by the user.
 * It works based on form actions based on errors.
 */

class SubmittedSyviVik private constructor(
    /**
     * The submitted (main and) register inputs. The main index is always first in the list. The rest of the registers are sorted by display order.
     */
    val submittedRegistersSorted: List<SubmittedRegisterInput>,
    /**
     * Enforced setting to block reads with actionable errors.
     */
    private val actionableErrorsEnforced: Boolean,
    /**
     * Setting for validation on optional omissions.
     */
    private val omittedOptionalEnforced: Boolean,
    private val registerCommentLoader: IRegisterCommentLoader
) {

    /**
     * Returns nothing: all results are written into formValidationResult and into the error field
     * of each meter action, so the caller reads them from there afterwards.
     */
    fun validateSubmissions(
        troubleCodes: TroubleCodes, meterActions: List<BooleanMeterAction>, formValidationResult: FormValidationResult,
        photoDate: DateTime?, surveySkipAllowed: Boolean,
        isMultiReg: Boolean, registerCommentsDisabled: Boolean
    ) {
        // A null answer sets the mandatory error; an answer resets the error to an empty string,
        // so calling this again clears a message once the action is answered.
        var allMeterActionsAnswered = true
        meterActions.forEach { action ->
            if(action.answer == null){
                allMeterActionsAnswered = false
                action.error = Localization.getString(R.string.error_answer_is_mandatory)
            }else{
                action.error = ""
            }
        }

        // A single form-level error is added, however many actions are unanswered.
        if(!allMeterActionsAnswered){
            formValidationResult.addFormValidationError(FormValidationError.MeterActionsFailedValidation)
        }

        // Both route settings are read once here and shared by every register in the loop.
        val alwaysExpectIntegerValue: Boolean = Route.instance.isFullMeterFormatValidation
        val isMaxIndexForcePhoto: Boolean = Route.instance.isMaxIndexForcePhoto

        // Stays true only if every register reports a successful optional omission; a single
        // register without one stops the flag set at the end.
        var allowOmittedTopTaggingSave = true

        for (submittedRegisterInput in submittedRegistersSorted) {
            // A null from the loader becomes an empty string before it is passed on as
            // allowTaggingForNoIndex.
            val allowTaggingForNoIndex = registerCommentLoader.extractCommentForRegisterId(submittedRegisterInput.id) ?: ""

            // Both consumers capture this register, so errors raised during its validation are
            // recorded under its id, as flagged errors or as unactioned register errors.
            val errorConsumer = IRegisterErrorConsumer.buildForRegisterErrorEvents(
                buildFlaggedErrorConsumer(formValidationResult, submittedRegisterInput),
                buildRegisterErrorConsumer(formValidationResult, submittedRegisterInput)
            )

            // A new actions object is built for each register, so flags such as photoWasRequired
            // never carry over from the previous register.
            val actions = ValidationFailureActions.build(
                alwaysExpectIntegerValue,
                troubleCodes.containsEstimateRead(),
                allowTaggingForNoIndex, photoDate,
                submittedRegisterInput.indexContext.getPhotoRequirement(),
                isMaxIndexForcePhoto, troubleCodes,
                surveySkipAllowed, isMultiReg,
                actionableErrorsEnforced, omittedOptionalEnforced,
                errorConsumer, registerCommentsDisabled
            )

            // Must run before the flags below are read, because validation is what fills in the
            // actions' flags and summary.
            submittedRegisterInput.validateSubmission(actions)

            if(actions.photoWasRequired){
                log.debug("A photo was required for register id: ${submittedRegisterInput.id}")
                formValidationResult.flagPhotoNeeded()
            }

            // Only ever set to true here, so once any register asks for it the result stays tagged
            // for the rest of the loop.
            if(actions.readShouldBeTaggedRequiringPhoto){
                formValidationResult.setReadShouldBeTaggedRequiringPhoto(true)
            }

            if(!actions.successfulOptionalOmission){
                allowOmittedTopTaggingSave = false
            }

            // A blocked register never raises the comment-needed flag, even if a comment was also
            // required; comment removal below is still checked either way.
            if(actions.registerSavingIsBlocked){
                log.debug("Saving is blocked for register id: ${submittedRegisterInput.id}")
            }
            else if(actions.commentWasRequired){
                log.debug("A comment was required for register id: ${submittedRegisterInput.id}")
                formValidationResult.flagRegisterCommentNeeded(submittedRegisterInput.id)
            }

            if(actions.commentShouldBeRemoved){
                log.debug("Comment should be removed for register id: ${submittedRegisterInput.id}")
                formValidationResult.flagRegisterCommentShouldBeRemoved(submittedRegisterInput.id)
            }

            // These fields hold the values of the main register, which is first in the list; a null
            // summary leaves consumption and flow rate null and rolled over false.
            val summary = actions.summary
            // An identity check against the first element, which build always fills with the main
            // register. With a main register and two more, only the first pass writes these three
            // values.
            if (submittedRegisterInput === submittedRegistersSorted.first()) {
                formValidationResult.consumption = summary?.consumption
                formValidationResult.flowRate = actions.summary?.dailyFlowRate
                formValidationResult.rolledOver = summary?.rolledOver ?: false
            }

            log.debug("Register id: ${submittedRegisterInput.id} consumption: ${summary?.consumption}, flow rate: ${summary?.dailyFlowRate}, rolled over: ${summary?.rolledOver ?: false}")
        }

        // Because build always adds the main register, the loop runs at least once before this
        // flag is judged.
        if(allowOmittedTopTaggingSave){
            formValidationResult.flagAllAsSuccessfullyOmittedOptional()
        }
    }

    /**
     * Returns a lambda that records a flagged error against this register's id.
     */
    private fun buildFlaggedErrorConsumer(formValidationResult: FormValidationResult, submittedRegisterInput: SubmittedRegisterInput) =
        { error:FenroFenError ->
            formValidationResult.recordFlaggedError(submittedRegisterInput.id, error)
        }

    /**
     * Returns a lambda that logs the error and stores it as an unactioned error for this
     * register's id.
     */
    private fun buildRegisterErrorConsumer(formValidationResult: FormValidationResult, submittedRegisterInput: SubmittedRegisterInput) =
        { error:FenroFenError ->
            log.debug("Adding error for register id: ${submittedRegisterInput.id} and error: $error")
            formValidationResult.addUnactionedRegisterError(submittedRegisterInput.id, error)
        }

    companion object {

        private val log = LoggerFactory.getLogger(SubmittedSyviVik::class.java)

        /**
         * The only way to create an instance, since the constructor is private. It always adds the
         * main register first, so the list is never empty and first() in validateSubmissions is
         * safe.
         */
        fun build(
            readBuilder: ReadBuilder,
            troubleCodes: TroubleCodes,
            troubleCodesRawText: String?, registers: List<FenroFenEntity>,
            enteredMainIndex: String,
            enteredMainComment:String,
            isSkipped: Boolean
        ): SubmittedSyviVik {

            val meter = readBuilder.meter
            val extendedRegisters = meter.extendedMeterData.extendedRegisters

            val submittedRegistersSorted: MutableList<SubmittedRegisterInput> = ArrayList()

            val enforced = meter.extendedMeterData.actionableErrorsEnforced
            val successfulOptionalOmission = meter.extendedMeterData.validationOnOptionalOmission
            val indexBoundsOverride = meter.extendedMeterData.indexBoundsOverride

            // build the main input first
            val mainIndexContext = IIndexContext.buildForManualIndex(meter)
            // True when the meter has no additional registers, meaning the main register is the
            // only one.
            val isOnlyRegister = registers.isEmpty()

            val singleSkipCode = meter.route.isSingleSkipCode
            // With additional registers, the meter's isMandatory is used as is. With none, a false
            // setting is logged as a warning and replaced by true, so a single-register meter is
            // always mandatory.
            val isMandatory = if (!isOnlyRegister) meter.extendedMeterData.isMandatory else {
                if(!meter.extendedMeterData.isMandatory){
                    log.warn("The main register for this mid: ${meter.mid} is marked as optional, but its a single register meter. This would mean they can save a read with no index or skip code. Forcing mandatory.")
                }
                // note: for single registers, its always mandatory!
                true
            }

            // The main input uses Int.MIN_VALUE as its id, and its context is built from the meter
            // alone, with no register entity.
            submittedRegistersSorted.add(
                SubmittedRegisterInput.build(
                    Int.MIN_VALUE, enteredMainIndex, mainIndexContext,
                    FlowDeviationController(mainIndexContext),
                    troubleCodes, troubleCodesRawText, isMandatory, singleSkipCode, meter.route.comments, isSkipped, indexBoundsOverride
                )
            )

            // Holds the entered index for each additional register, and is passed on to the
            // comment loader.
            val additionalRegisterData = readBuilder.getAdditionalRegisterData()

            // now build inputs for the rest of the registers.
            // Please note that the main register and the rest of the registers are processed differently.
            // there is only one troubleCode shared by all.
            for (register in registers.sortedBy { it.displayOrder }) {
                val extendedRegisterZero = extendedRegisters.forRegisterId(register.registerid.toInt())
                // Every additional register gets its photo requirement from the meter, computed
                // with false as the second argument.
                val indexContext = IIndexContext.buildForManualIndex(
                    meter, register, extendedRegisterZero,
                    PhotoRequirement.getPhotoRequirement(meter, false)
                )

                // The index comes from the additional data by register id. Trouble codes, the skip
                // code setting, route comments, isSkipped and the bounds override are the same
                // values the main input received.
                val registerInput: SubmittedRegisterInput = SubmittedRegisterInput.build(
                    register.registerid.toInt(),
                    additionalRegisterData.findEnteredIndex(register.registerid.toInt()),
                    indexContext,
                    FlowDeviationController(indexContext),
                    troubleCodes, troubleCodesRawText,
                    register.mandatory,
                    singleSkipCode, meter.route.comments, isSkipped, indexBoundsOverride
                )
                submittedRegistersSorted.add(registerInput)
            }

            // The two settings come from the meter's extended data; the comment loader combines
            // that meter, the additional register data and the comment entered for the main
            // register.
            return SubmittedSyviVik(
                submittedRegistersSorted, enforced, successfulOptionalOmission,
                IRegisterCommentLoader.forMeter(meter, additionalRegisterData, enteredMainComment)
            )
        }
    }
}
