package com.norvezo.reader.syvivik

import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.meterformat.IndexFormatFailure
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * Represents the validation rules of an individual register's reading and skip form values
 */
class RegisterValidator(
  flowDeviationController: FlowDeviationController,
  val settings: RegisterValidationSettings,
  private val indexContext: IIndexContext,
) {
  class RegisterValidationSettings(
    /** if true, then negative/zero consumption and rollover are not flagged for an index within explicitly set bounds */
    val indexBoundsOverride: Boolean,
    /** true if an index must be entered for this register */
    val isMandatory: Boolean,
    /** if true, omitting an optional index raises an actionable error */
    val ommittedOptionalEnforced: Boolean,
  )

  val id: Int
    get() = indexContext.id

  private val controller: FlowDeviationController = flowDeviationController

  /**
   * Called once per register input, so the skip workflow check runs once for each register.
   */
  fun validateSkip(
    iBlockingErrorFlags: IBlockingErrorFlags,
    requiredActionsBuilder: IRequiredActionsBuilder,
    submittedForm: SubmittedForm,
    registerComment: String = "",
    index: String,
  ) {
    submittedForm.textComment

    // an index entered alongside a skip is a blocking error
    if (index.isNotBlank()) {
      iBlockingErrorFlags.skipContainsIndex()
    }

    // find out if we're going to require additional workflow as per the skip options
    // we've elected to utilise
    requiredActionsBuilder.checkAndAddRequiredSkipWorkflow(submittedForm)

    registerComment.isBlank()
  }

  /**
   * Runs the same deviation calculation as validateRead, without raising any flags.
   */
  fun calcFlow(index: String): IndexFlowResult {
    return controller.calculateDeviationForIndex(index)
  }

  fun validateRead(
    iActionableIndexErrorFlags: IActionableIndexErrorFlags,
    iBlockingErrorFlags: IBlockingErrorFlags,
    index: String,
  ) {
    val indexParsed = IndexUtils.parseIndexFromDecimalInput(index)
    // a negative value means no index could be parsed
    val longIndex = IndexUtils.getIndex(indexParsed)

    // A negative index from getIndex covers both a blank entry and text that cannot be parsed.
    val blankIndex = longIndex < 0
    // Checks run in priority order. Unparseable text is blocking, then a missing mandatory index
    // is blocking, and a missing optional index is flagged only when enforcement is on.
    if (blankIndex) {
      // only the case if the index entered is not blank
      if (index.isNotBlank()) {
        // something was typed but it can't be parsed as an index
        iBlockingErrorFlags.indexFormatError()
      } else if (settings.isMandatory) {
        iBlockingErrorFlags.missingMandatoryIndex()
      } else {
        // omitted optional enforcement occurs
        if (settings.ommittedOptionalEnforced) {
          iActionableIndexErrorFlags.missingOptionalIndex()
        }
      }
    } else {
      // this register has been invoked so generate a flow deviation report
      val result = controller.calculateDeviationForIndex(index)

      // Only one band is flagged. Red beats amber, and high is checked before low within each.
      if (result.isHighRed()) {
        iActionableIndexErrorFlags.indexRedHigh()
      } else if (result.isLowRed()) {
        iActionableIndexErrorFlags.indexRedLow()
      } else if (result.isHighAmber()) {
        iActionableIndexErrorFlags.indexAmberHigh()
      } else if (result.isLowAmber()) {
        iActionableIndexErrorFlags.indexAmberLow()
      }

      // within explicitly set bounds and with the bounds override on,
      // negative/zero consumption and rollover are not flagged
      val overrideNegativeConsumption = result.withinExplicitlySetBounds() && settings.indexBoundsOverride

      // The override needs both conditions. An index inside explicit bounds with the override off
      // still raises negative, zero and rollover flags.
      if (!overrideNegativeConsumption && result.getNegativeConsumption()) {
        iActionableIndexErrorFlags.negativeConsumption()
      }

      if (!overrideNegativeConsumption && result.getZeroConsumption()) {
        iActionableIndexErrorFlags.zeroConsumption()
      }

      if (!overrideNegativeConsumption && result.isRollover) {
        iActionableIndexErrorFlags.indexRolloverDetected()
      }

      // now handle meter format decorator related information
      val meterFormatDecorator = indexContext.meterFormatDecorator
      // The format checks need a decorator. The after-decimal and before-decimal checks each raise
      // at most one flag, and the maximum-index check is independent of both.
      if (meterFormatDecorator != null) {
        val formatFailure =
          meterFormatDecorator.checkAfterDecimalFormatFailure(index)
        if (formatFailure === IndexFormatFailure.TooMany) {
          iActionableIndexErrorFlags.indexTooManyDecimals()
        } else if (formatFailure === IndexFormatFailure.TooFew) {
          iActionableIndexErrorFlags.indexTooFewDecimals()
        }

        val beforeFormatFailure =
          meterFormatDecorator.checkBeforeDecimalFormatFailure(index)
        if (beforeFormatFailure === IndexFormatFailure.TooMany) {
          iActionableIndexErrorFlags.indexTooManyDials()
        } else if (beforeFormatFailure === IndexFormatFailure.TooFew) {
          iActionableIndexErrorFlags.indexTooFewDials()
        }

        if (!meterFormatDecorator.enteredIndexIsWithinMaximumIndex(index)) {
          iActionableIndexErrorFlags.indexIsGreaterThanMaximum()
        }
      }

      // consumption is passed on in thousandths
      val consumption = result.consumption?.let { (it * 1000).toLong() }
      // A null survey type means no conditional survey applies.
      val surveyType = indexContext.findConditionalSurvey(consumption, index)
      if (surveyType != null) {
        iActionableIndexErrorFlags.requiresConditionalSurvey(
          surveyType
        )
      }
    }
  }
}
