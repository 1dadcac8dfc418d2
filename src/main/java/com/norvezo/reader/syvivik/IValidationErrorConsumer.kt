/*
 * Receives validation errors either as blocking errors or as actionable errors with a flag for
 * required action.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

interface IValidationErrorConsumer {
    fun sendBlockingError(type: SyviVikValidationError)
    fun sendAnyActionableError(requiresAction: Boolean, type: SyviVikValidationError)
}
