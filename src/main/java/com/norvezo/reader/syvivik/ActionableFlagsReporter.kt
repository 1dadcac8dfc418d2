/*
 * Maps each index validation hook to one fixed validation error type, records required actions for
 * it through the collector, and hands what the collector returned to the error listener. The meter
 * and register are fixed at construction, so one instance serves a single register's validation.
 * Every hook except the conditional survey one follows the same two steps, add actions and then
 * report them under the same error type. A new hook needs its own error type and the same two
 * calls in that order, because the report uses the actions the add step returned.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import com.norvezo.common.model.Meter
import com.norvezo.syvivik.domain.validation.SyviVikValidationError

/**
 * Turns each index validation hook into required actions for this meter and register. The actions
 * added are then reported to the error listener, tagged with the matching
 * SyviVikValidationError.
 */
class ActionableFlagsReporter(
    private val meter: Meter,
    private val registerInput: RegisterInput,
    private val requiredActionsBuilder: RequiredActionCollector2,
    private val registerErrorConsumer: SyviVikErrorListener
) : SyviVikIndexListener {

    /**
     * Unlike the other hooks, this one passes the survey name to a dedicated collector method and
     * sends nothing to the error listener. No error report comes from this hook here.
     */
    override fun requiresConditionalSurvey(conditionalSurvey: String) {
        val errorType = SyviVikValidationError.MissingConditionalSurvey
        requiredActionsBuilder.addRequiredConditionalSurvey(meter, registerInput, conditionalSurvey, errorType)
    }

    override fun missingOptionalIndex() {
        val errorType = SyviVikValidationError.MissingOptional
        // The list returned by this call is what gets reported, not the collector's whole
        // contents. Reporting before adding would have nothing to send.
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun negativeConsumption() {
        val errorType = SyviVikValidationError.NegativeFlow
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun zeroConsumption() {
        val errorType = SyviVikValidationError.NoUsage
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexTooFewDecimals() {
        val errorType = SyviVikValidationError.NotEnoughDecimals
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexRolloverDetected() {
        val errorType = SyviVikValidationError.DetectedRollover
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexTooManyDials() {
        val errorType = SyviVikValidationError.TooManyDials
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexTooFewDials() {
        val errorType = SyviVikValidationError.NotEnoughDials
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    /**
     * Amber and red high checks use separate error types, so the collector and listener can treat
     * the two levels differently. The low checks below follow the same split.
     */
    override fun indexAmberHigh() {
        val errorType = SyviVikValidationError.HiCheckFailedAmber
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexRedHigh() {
        val errorType = SyviVikValidationError.HiCheckFailedRed
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexAmberLow() {
        val errorType = SyviVikValidationError.LoCheckFailedAmber
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexRedLow() {
        val errorType = SyviVikValidationError.LoCheckFailedRed
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexIsGreaterThanMaximum() {
        val errorType = SyviVikValidationError.GreaterRegisterMaximum
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    override fun indexTooManyDecimals() {
        val errorType = SyviVikValidationError.TooManyDecimals
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }

    /**
     * A register comment given together with a skip code goes through the same add-then-report
     * path as the index problems.
     */
    override fun registerCommentPresentWithSkipCode() {
        val errorType = SyviVikValidationError.RegisterCommentWithSkipCode
        val newActions = requiredActionsBuilder.addRequiredActionsForError(meter, registerInput, errorType)
        registerErrorConsumer.sendAnyActionableError(newActions, errorType)
    }
}
