/*
 * Turns each actionable validation outcome for one meter register into required actions and, for
 * most outcomes, an error notification. Every flag method passes the meter and register input
 * fixed at construction to the collector, together with one SyviVikValidationError. It then hands
 * what the collector returns, with that same error, to the sender. The conditional-survey method
 * is the exception: it only asks the collector for a survey. The class holds no mutable state of
 * its own, so the flags can be raised in any order.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * Built by SyviVikFlagsFactory.createActionableFlags, and each instance is tied to a single meter
 * and register input.
 */
class ActionableFlagsImpl constructor(
    private val meter: Meter,
    private val registerInput: SubmittedForm.RegisterInput,
    private val requiredActionsBuilder: RequiredActionCollector2,
    private val registerErrorConsumer: ValidationErrorSender
) : ActionableFlags {

    /**
     * The result of addRequiredActionsForError reaches the sender unchanged through let. The error
     * given to the sender is the same one given to the collector, so both describe the same
     * failure. Every flag method below repeats this shape with its own error.
     */
    override fun indexAmberHigh() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.HiCheckFailedAmber
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.HiCheckFailedAmber)
        }
    }

    override fun indexAmberLow() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.LoCheckFailedAmber
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.LoCheckFailedAmber)
        }
    }

    /**
     * Whether exceeding the register maximum also demands a photo is decided inside the collector,
     * which SyviVikBuilderFactory builds with the route's isMaxIndexForcePhoto setting.
     */
    override fun indexIsGreaterThanMaximum() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.GreaterRegisterMaximum
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.GreaterRegisterMaximum)
        }
    }

    override fun indexRedHigh() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.HiCheckFailedRed
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.HiCheckFailedRed)
        }
    }

    override fun indexRedLow() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.LoCheckFailedRed
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.LoCheckFailedRed)
        }
    }

    override fun indexRolloverDetected() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.DetectedRollover
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.DetectedRollover)
        }
    }

    override fun indexTooFewDecimals() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.NotEnoughDecimals
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.NotEnoughDecimals)
        }
    }

    override fun indexTooFewDials() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.NotEnoughDials
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.NotEnoughDials)
        }
    }

    override fun indexTooManyDecimals() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.TooManyDecimals
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.TooManyDecimals)
        }
    }

    override fun indexTooManyDials() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.TooManyDials
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.TooManyDials)
        }
    }

    override fun missingOptionalIndex() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.MissingOptional
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.MissingOptional)
        }
    }

    /**
     * The consumption flags map to differently named errors: negative consumption reports
     * NegativeFlow, and zero consumption, below, reports NoUsage.
     */
    override fun negativeConsumption() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.NegativeFlow
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.NegativeFlow)
        }
    }

    override fun registerCommentPresentWithSkipCode() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.RegisterCommentWithSkipCode
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.RegisterCommentWithSkipCode)
        }
    }

    /**
     * Unlike every other flag here, this one only records the survey named by conditionalSurvey
     * under MissingConditionalSurvey, and nothing is passed to the error sender.
     */
    override fun requiresConditionalSurvey(conditionalSurvey: String) {
        requiredActionsBuilder.addRequiredConditionalSurvey(
            meter,
            registerInput,
            conditionalSurvey,
            SyviVikValidationError.MissingConditionalSurvey
        )
    }

    override fun zeroConsumption() {
        requiredActionsBuilder.addRequiredActionsForError(
            meter,
            registerInput,
            SyviVikValidationError.NoUsage
        ).let {
            registerErrorConsumer.sendAnyActionableError(it, SyviVikValidationError.NoUsage)
        }
    }

}
