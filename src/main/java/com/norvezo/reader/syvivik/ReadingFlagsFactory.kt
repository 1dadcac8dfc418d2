/*
 * Builds the two listener kinds used in register validation, the actionable one that turns hooks
 * into required actions and the blocking one backed by ValidationErrorReporter.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import com.norvezo.common.model.Meter

object ReadingFlagsFactory {
    fun createActionableFlags(
        meter: Meter,
        registerInput: RegisterInput,
        iRequiredActionsBuilder: RequiredActionCollector2,
        iRegisterErrorConsumer: SyviVikErrorListener
    ): SyviVikIndexListener = ActionableFlagsReporter(
        meter,
        registerInput,
        iRequiredActionsBuilder,
        iRegisterErrorConsumer
    )

    /**
     * allowMissing is passed to ValidationErrorReporter unchanged.
     */
    fun createBlockingFlags(
        iRegisterErrorConsumer: SyviVikErrorListener,
        allowMissing: Boolean
    ): SyviVikIndexErrorListener = ValidationErrorReporter(iRegisterErrorConsumer, allowMissing)
}
