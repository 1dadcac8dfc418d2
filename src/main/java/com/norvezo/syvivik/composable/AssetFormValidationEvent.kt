/*
 * Pairs a validation error with the wall-clock time, in milliseconds, at which the event object
 * was built.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

data class AssetFormValidationEvent(
    val error: SyviVikValidationError,
    val timestamp: Long = System.currentTimeMillis()
)
