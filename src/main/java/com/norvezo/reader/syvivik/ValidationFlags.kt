/*
 * Builds callback objects that a validator calls to report problems with one register reading, and
 * maps each callback to a fixed SyviVikValidationError. The actionable object captures the meter,
 * register input, required-actions builder and consumer. Each of its error callbacks first asks
 * the builder to add required actions for that error, then hands the builder's answer and the
 * error to the consumer. The blocking object only forwards its error to the consumer, and drops
 * the missing-mandatory error when the caller marks the reading as skipped. A conditional survey
 * takes its own path that only calls the builder.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * Turns validator callbacks into SyviVikValidationError values. Actionable flags go through
 * the required-actions builder first; blocking flags go straight to the consumer.
 */
object ValidationFlags {

    /**
     * The builder must run first, because its return value is what sendAnyActionableError receives
     * as its first argument. The consumer is called with the error whatever that value is.
     */
    private fun createActionableFlagsSend(
        iRequiredActionsBuilder: IRequiredActionsBuilder,
        meter: Meter,
        registerInput: SubmittedForm.RegisterInput,
        iRegisterErrorConsumer: IValidationErrorConsumer,
        error: SyviVikValidationError
    ) {
        val needsAction = iRequiredActionsBuilder.addRequiredActionsForError(meter, registerInput, error)
        iRegisterErrorConsumer.sendAnyActionableError(needsAction, error)
    }

    /**
     * Calling this sends nothing. The returned object keeps the four arguments, and each callback
     * sends one error per call, so a callback fired twice sends its error twice.
     */
    fun createActionableFlags(
        meter: Meter,
        registerInput: SubmittedForm.RegisterInput,
        iRequiredActionsBuilder: IRequiredActionsBuilder,
        iRegisterErrorConsumer: IValidationErrorConsumer
    ): IActionableIndexErrorFlags {
        return object: IActionableIndexErrorFlags {
            override fun missingOptionalIndex() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.MissingOptional)
            }

            override fun indexRedHigh() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.HiCheckFailedRed)
            }

            override fun indexRedLow() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.LoCheckFailedRed)
            }

            override fun indexAmberHigh() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.HiCheckFailedAmber)
            }

            override fun indexAmberLow() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.LoCheckFailedAmber)
            }

            override fun negativeConsumption() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.NegativeFlow)
            }

            override fun zeroConsumption() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.NoUsage)
            }

            override fun indexRolloverDetected() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.DetectedRollover)
            }

            override fun indexTooManyDials() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.TooManyDials)
            }

            override fun indexTooManyDecimals() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.TooManyDecimals)
            }

            override fun indexTooFewDials() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.NotEnoughDials)
            }

            override fun indexTooFewDecimals() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.NotEnoughDecimals)
            }

            override fun indexIsGreaterThanMaximum() {
                createActionableFlagsSend(iRequiredActionsBuilder, meter, registerInput, iRegisterErrorConsumer, SyviVikValidationError.GreaterRegisterMaximum)
            }

            /**
             * Unlike every other callback here, this one never reaches the consumer. The survey
             * name and MissingConditionalSurvey go only to the builder, together with the meter
             * and register input.
             */
            override fun requiresConditionalSurvey(conditionalSurvey: String) {
                iRequiredActionsBuilder.addRequiredConditionalSurvey(meter, registerInput, conditionalSurvey, SyviVikValidationError.MissingConditionalSurvey)
            }

        }
    }

    /**
     * Takes no meter or register input, so blocking errors carry only the error value and skip the
     * required-actions builder entirely.
     */
    private fun createBlockingFlagsSend(
        iRegisterErrorConsumer: IValidationErrorConsumer,
        error: SyviVikValidationError
    ) {
        iRegisterErrorConsumer.sendBlockingError(error)
    }

    /**
     * isSkip is captured once when the object is built, so it applies to every later callback on
     * that object.
     */
    fun createBlockingFlags(iRegisterErrorConsumer: IValidationErrorConsumer, isSkip: Boolean): IBlockingErrorFlags {
        return object :  IBlockingErrorFlags{

            override fun missingMandatoryIndex() {
                // With isSkip true, a missing mandatory index raises nothing. indexFormatError and
                // skipContainsIndex ignore isSkip and send on every call.
                if(!isSkip) {
                    createBlockingFlagsSend(
                        iRegisterErrorConsumer,
                        SyviVikValidationError.MissingMandatory
                    )
                }
            }

            override fun indexFormatError() {
                createBlockingFlagsSend(iRegisterErrorConsumer, SyviVikValidationError.FormatIncorrect)
            }

            override fun skipContainsIndex() {
                createBlockingFlagsSend(iRegisterErrorConsumer, SyviVikValidationError.IndexWithSkipCode)
            }

        }
    }
}
