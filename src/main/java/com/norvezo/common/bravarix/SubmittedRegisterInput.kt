package com.norvezo.common.bravarix

import com.norvezo.common.model.RouteTroubleCodes
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.meterformat.IndexFormatFailure

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Validates one register's submitted reading and reports every problem through
 * IRegisterValidationFlags rather than throwing. Instances are made only through build.
 */
class SubmittedRegisterInput private constructor(
    val id: Int,
    val indexContext: IIndexContext,
    val enteredIndex: String?,
    private val flowDeviationController: FlowDeviationController,
    private val troubleCodes: TroubleCodes,
    private val troubleCodeRawText: String?,
    private val isMandatory: Boolean,
    private val isSingleSkipCode: Boolean,
    private val isSkipped: Boolean,
    private val allRouteTroubleCodes: RouteTroubleCodes,
    private val indexBoundsOverride: Boolean
) {

    /**
     * Several flags can be raised in one call. Trouble-code checks always run. A non-numeric
     * index, or a skipped register with a single skip code, returns before the later flow and
     * meter-format checks.
     */
    fun validateSubmission(validationFlags: IRegisterValidationFlags) {
        // commentStatus is a bit set read below with infix and, which binds tighter than == and >.
        // For example, 18 and 16 == 16 holds.
        val commentStatus = allRouteTroubleCodes.commentStatus(troubleCodes, isSingleSkipCode)
        // A null index counts as blank, so it raises the same missing-index flags as an empty
        // entry.
        val indexIsBlank = (enteredIndex ?: "").isBlank()
        log.debug("Validating submission for register id: $id, with entered index: ${this.enteredIndex}, mandatory: $isMandatory, skipped: $isSkipped")

        // ensure some input, unless skipped
        if (indexIsBlank && !isSkipped) {
            // isMandatory only chooses which flag is raised. A skipped register with a blank index
            // raises neither.
            if (isMandatory) {
                validationFlags.missingMandatoryIndex()
            } else {
                validationFlags.missingOptionalIndex()
            }
        }

        // ensure skip flag not set and index given without being a non-index code (they are mutually exclusive)
        if (isSkipped && !indexIsBlank && !isSingleSkipCode) {
            validationFlags.indexPresentWithSkipCode()
        }

        // ensure skip flag not set without being a non-index code
        if (isSkipped && !isSingleSkipCode) {
            validationFlags.registerCommentPresentWithSkipCode()
        }

        // ensure comment validation - either because of a non-skip selected code (and required comment), or because of single skip code validation
        if (commentStatus and 16 == 16) {
            if (!(isSingleSkipCode && !isSkipped) || troubleCodes.toNonSkipCodeList().requireComment()) {
                validationFlags.selectedCodeRequiresComment()
            }
        }

        // ensure photo validation - either because of a non-skip selected code (and required photo), or because of single skip code validation
        if (commentStatus and 2 == 2
                && (!(isSingleSkipCode && !isSkipped) || troubleCodes.toNonSkipCodeList().requirePhoto())
        ) {
            validationFlags.selectedCodeRequiresPhoto()
        }

        // ensure a skip code is selected if specified as such
        if (allRouteTroubleCodes.hasStatusCodes() && commentStatus and 1 > 0) {
            validationFlags.selectedCodeRequiresSkipCode()
        }

        // parent codes must also choose a child code, and child codes a parent code
        if (commentStatus and 8 == 8) {
            validationFlags.selectedParentCodeMissingChild()
        }

        if (commentStatus and 4 == 4) {
            validationFlags.selectedChildCodeMissingParent()
        }

        if (troubleCodes.allTextIsRecognised(troubleCodeRawText) == false) {
            validationFlags.troubleCodeTextIsUnrecognised()
        }

        // ensure index is correct format (numeric etc)
        if ((enteredIndex ?: "").isNotBlank() && IndexUtils.parseIndexFromDecimalInput(enteredIndex) == null) {
            // Returning here means summarise and the flow and meter-format checks never run for
            // non-numeric input.
            validationFlags.indexIsNotANumber()
            return
        }

        // now after all other validation we do the flow deviation
        val deviation = flowDeviationController.calculateDeviationForIndex(enteredIndex ?: "")
        // The summary is reported before the single-skip return below, so skipped registers still
        // get consumption and rollover figures.
        validationFlags.summarise(RegisterValidationSummary(deviation.consumption, deviation.flowRate, deviation.isRollover))

        // with a single skip code the skip has already been validated, so flow validation stops here
        if (isSkipped && isSingleSkipCode) {
            log.debug("Single skip code on - not continuing flow validation for this register")
            return
        }

        // Only the most severe deviation is flagged. Red wins over amber, and high wins over low
        // within each.
        if (deviation.isHighRed()) {
            validationFlags.indexRedHigh()
        } else if (deviation.isLowRed()) {
            validationFlags.indexRedLow()
        } else if (deviation.isHighAmber()) {
            validationFlags.indexAmberHigh()
        } else if (deviation.isLowAmber()) {
            validationFlags.indexAmberLow()
        }

        log.info("Register id: $id flow validation type used: ${deviation.logSelectedBoundsUsed()}")

        if (!deviation.withinBounds()) {
            log.debug("Register id: $id had flow deviation: ${deviation.logOrigin()}")
        }

        if (deviation.historicFlowsMetaData != null) {
            log.info("HISTORIC FLOW DEBUG: ${deviation.historicFlowsMetaData.printAsJson()}")
        }

        // the override skips these checks when the index is within explicitly set bounds
        val runBackflowRolloverValidation = !(deviation.withinExplicitlySetBounds() && indexBoundsOverride)
        if (runBackflowRolloverValidation && deviation.getNegativeConsumption()) {
            validationFlags.negativeConsumption()
        }
        if (runBackflowRolloverValidation && deviation.getZeroConsumption()) {
            validationFlags.zeroConsumption()
        }

        // Meter-format checks run only when a format decorator exists. Each check can add its own
        // flag independently of the others.
        indexContext.meterFormatDecorator?.let { meterFormat ->

            if (!meterFormat.enteredIndexIsWithinMaximumIndex(enteredIndex)) {
                validationFlags.indexIsGreaterThanMaximum()
            }

            // Results other than TooMany and TooFew raise no flag.
            when (meterFormat.checkAfterDecimalFormatFailure(enteredIndex)) {
                IndexFormatFailure.TooMany -> validationFlags.indexTooManyDecimals()
                IndexFormatFailure.TooFew -> validationFlags.indexTooFewDecimals()
                else -> {}
            }
            when (meterFormat.checkBeforeDecimalFormatFailure(enteredIndex)) {
                IndexFormatFailure.TooMany -> validationFlags.indexTooManyDials()
                IndexFormatFailure.TooFew -> validationFlags.indexTooFewDials()
                else -> {}
            }
        }
    }

    companion object {

        private val log: Logger = LoggerFactory.getLogger(SubmittedRegisterInput::class.java)

        /**
         * Parameter order differs from the constructor: enteredIndex comes before indexContext,
         * and isSkipped after allRouteTroubleCodes. The call below passes them by position, so
         * keep both lists in step when adding fields.
         */
        fun build(
            id: Int,
            enteredIndex: String?,
            indexContext: IIndexContext,
            flowDeviationController: FlowDeviationController,
            troubleCodes: TroubleCodes,
            troubleCodeRawText: String?,
            isMandatory: Boolean,
            isSingleSkipCode: Boolean,
            allRouteTroubleCodes: RouteTroubleCodes,
            isSkipped: Boolean,
            indexBoundsOverride: Boolean,
        ): SubmittedRegisterInput = SubmittedRegisterInput(
            id,
            indexContext,
            enteredIndex,
            flowDeviationController,
            troubleCodes,
            troubleCodeRawText,
            isMandatory,
            isSingleSkipCode,
            isSkipped,
            allRouteTroubleCodes,
            indexBoundsOverride
        )
    }
}
