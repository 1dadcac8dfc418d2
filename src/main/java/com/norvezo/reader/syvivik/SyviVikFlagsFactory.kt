/*
 * Creates the two flag handlers used during register validation.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.domain.validation.SubmittedForm

object SyviVikFlagsFactory {

    /**
     * The returned flags are bound to this meter and register input.
     */
    fun createActionableFlags(
        meter: Meter,
        registerInput: SubmittedForm.RegisterInput,
        iRequiredActionsBuilder: RequiredActionCollector2,
        iRegisterErrorConsumer: ValidationErrorSender
    ): ActionableFlags {
        return ActionableFlagsImpl(
            meter,
            registerInput,
            iRequiredActionsBuilder,
            iRegisterErrorConsumer
        )
    }

    /**
     * The blocking reporter shares the same error sender type as the actionable flags. The flag
     * passed in decides whether a missing identity is prompted for.
     */
    fun createBlockingFlags(
        iRegisterErrorConsumer: ValidationErrorSender,
        promptAboutIndentityMissing: Boolean
    ): BlockingFlags {
        return BlockingIndexErrorReporter(
            iRegisterErrorConsumer,
            promptAboutIndentityMissing
        )
    }

}
