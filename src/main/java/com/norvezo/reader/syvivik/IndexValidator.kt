/*
 * Checks an entered index string for one meter or register and reports each problem through
 * callbacks instead of returning a result. validateRead parses the string and then takes one of
 * two paths: it reports a missing or malformed value, or it runs the deviation, consumption,
 * format and survey checks. Blocking problems go to IndexErrorCallbacks; problems the user can act
 * on go to OblaZoCallbacks. The index context supplies the id, the format decorator and the survey
 * lookup.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.meterformat.IndexFormatFailure
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext

class IndexValidator (
    private val flowController: FlowDeviationController,
    val settings: ValidationSettings,
    private val indexContext: IIndexContext)
{
    val id
        get() = indexContext.id

    class ValidationSettings (
        val indexBoundsOverride: Boolean,
        val isMandatory: Boolean,
        val ommittedOptionalEnforced: Boolean
    )

    fun calcFlow(index: String): IndexFlowResult {
        return flowController.calculateDeviationForIndex(index)
    }

    fun validateRead(iActionableIndexErrorFlags: OblaZoCallbacks, iBlockingErrorFlags: IndexErrorCallbacks, index: String) {
        val idxValue = IndexUtils.getIndex(IndexUtils.parseIndexFromDecimalInput(index))
        // A negative parsed value means the text held no usable index, which covers both blank and
        // malformed input.
        val indexFormatError = idxValue < 0

        // Non-blank text that fails to parse is blocking and stops all later checks.
        if (indexFormatError && index.isNotBlank()) {
            iBlockingErrorFlags.indexFormatError()
            return
        }

        if (indexFormatError) {
            // For blank input, a mandatory index is blocking whatever the enforcement flag says.
            // An optional one is flagged only when enforcement is on; otherwise nothing is
            // reported.
            when (Pair(settings.isMandatory, settings.ommittedOptionalEnforced)) {
                Pair(true, true), Pair(true, false) ->
                    return iBlockingErrorFlags.missingMandatoryIndex()
                Pair(false, true) ->
                    return iActionableIndexErrorFlags.missingOptionalIndex()
                else -> { }
            }
        }
        else {
            val deviationResult = flowController.calculateDeviationForIndex(index)

            // At most one deviation band is reported: red comes ahead of amber, and high ahead of
            // low.
            when {
                deviationResult.isHighRed -> iActionableIndexErrorFlags.indexRedHigh()
                deviationResult.isLowRed -> iActionableIndexErrorFlags.indexRedLow()
                deviationResult.isHighAmber -> iActionableIndexErrorFlags.indexAmberHigh()
                deviationResult.isLowAmber -> iActionableIndexErrorFlags.indexAmberLow()
            }

            // Consumption checks are skipped only when the override is on and the result lies
            // within explicitly set bounds. For example, with the override on but the result out
            // of bounds, the checks still run.
            val globalErrorChecks = !deviationResult.withinExplicitlySetBounds() || !settings.indexBoundsOverride
            if (globalErrorChecks && deviationResult.negativeConsumption)
                iActionableIndexErrorFlags.negativeConsumption()
            if (globalErrorChecks && deviationResult.zeroConsumption)
                iActionableIndexErrorFlags.zeroConsumption()
            if (globalErrorChecks && deviationResult.isRollover)
                iActionableIndexErrorFlags.indexRolloverDetected()

            indexContext.meterFormatDecorator?.let {
                when (it.checkAfterDecimalFormatFailure(index)) {
                    IndexFormatFailure.TooMany -> iActionableIndexErrorFlags.indexTooManyDecimals()
                    IndexFormatFailure.TooFew -> iActionableIndexErrorFlags.indexTooFewDecimals()
                    else -> {}
                }

                // The maximum-index check runs only when the dial count is neither too many nor
                // too few.
                when (it.checkBeforeDecimalFormatFailure(index)) {
                    IndexFormatFailure.TooMany -> iActionableIndexErrorFlags.indexTooManyDials()
                    IndexFormatFailure.TooFew -> iActionableIndexErrorFlags.indexTooFewDials()
                    else ->
                        if (!it.enteredIndexIsWithinMaximumIndex(index))
                            iActionableIndexErrorFlags.indexIsGreaterThanMaximum()
                }
            }

            // Consumption is scaled by 1000 before the survey lookup, so 2 becomes 2000; a null
            // consumption passes null.
            indexContext.findConditionalSurvey(
                deviationResult.consumption?.times(1000L)?.toLong(), index
            )?.let {
                iActionableIndexErrorFlags.requiresConditionalSurvey(it)
            }
        }
    }

    fun validateSkip(
        iBlockingErrorFlags: IndexErrorCallbacks,
        requiredActionsBuilder: RequiredActionCollector2,
        submittedForm: SubmittedForm,
        registerComment: String = "",
        index: String,
    ) {
        submittedForm.textComment

        // Skip form should not contain an index value
        if (index.isNotBlank()) {
            // A non-blank index is flagged, but validation goes on and the skip workflow is still
            // added.
            iBlockingErrorFlags.skipContainsIndex()
        }

        // Add any required skip workflow
        requiredActionsBuilder.checkAndAddRequiredSkipWorkflow(submittedForm)

        registerComment.isBlank()
    }
}
