/*
 * Attaches a BringIntoViewRequester to the element and, each time key changes, may scroll a region
 * of that element into view. A scroll happens only when key has at least one reading error and
 * validationError is CurrentReadingZeroDials, CurrentReadingHasInvalidCharacters or
 * CurrentReadingHasEmptyDials. composed gives every element that uses this modifier its own
 * remembered requester.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.norvezo.syvivik.domain.validation.SyviVikValidationError

fun Modifier.scrollIntoViewOnEvent(key: AccountDetailsData, validationError: SyviVikValidationError, offset: Float): Modifier =
    composed {
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // The effect restarts only when key changes by equality. Recomposing with an equal key
        // does not scroll again.
        LaunchedEffect(key) {
            if (key.readingErrors.errors.isNotEmpty()) {
                when (key.readingErrors.errors) {
                    null, emptySet<SyviVikValidationError>() -> {}
                    else -> {
                        try {
                            // The scroll decision depends on the validationError argument. The
                            // error set only has to be non-empty; it is not checked for containing
                            // that error.
                            when (validationError) {
                                // The target rectangle starts at x 0, y offset, with zero width
                                // and a height of 500, in the element's own coordinates. For
                                // example, an offset of 120 asks for the span from 120 to 620 to
                                // become visible. bringIntoView suspends inside the effect's
                                // coroutine.
                                SyviVikValidationError.CurrentReadingZeroDials -> bringIntoViewRequester.bringIntoView(Rect(offset = Offset(0.0f, offset), size = Size(0.0f, 500.0f)))
                                SyviVikValidationError.PreviousReadingMissing -> {}
                                SyviVikValidationError.NewReadingValueMissing -> {}
                                SyviVikValidationError.NewReadingValueZeroDials -> {}
                                SyviVikValidationError.ReadingValueRolledOver -> {}
                                SyviVikValidationError.ReadingValueTooManyDials -> {}
                                SyviVikValidationError.ReadingValueHasNoChange -> {}
                                SyviVikValidationError.ReadingValueHasInvalidCharacters -> {}
                                SyviVikValidationError.ReadingValueZeroPadded -> {}
                                SyviVikValidationError.ReadingValueHasEmptyDials -> {}
                                SyviVikValidationError.AlphanumericNotAccepted -> {}
                                SyviVikValidationError.PreviousValueHasInvalidFormat -> {}
                                SyviVikValidationError.PreviousValueZeroDials -> {}
                                SyviVikValidationError.PreviousValueTooManyDials -> {}
                                SyviVikValidationError.ReadingMustBeDifferentToPreviousValue -> {}
                                SyviVikValidationError.CurrentReadingHasInvalidCharacters -> {
                                    bringIntoViewRequester.bringIntoView(Rect(offset = Offset(0.0f, offset), size = Size(0.0f, 500.0f)))
                                }
                                SyviVikValidationError.CurrentReadingZeroPadded -> {}
                                SyviVikValidationError.CurrentReadingHasEmptyDials -> {
                                    bringIntoViewRequester.bringIntoView(Rect(offset = Offset(0.0f, offset), size = Size(0.0f, 500.0f)))
                                }

                                else -> {}
                            }
                        } catch (_: IllegalAccessException) {
                            // Scrolling is best-effort; a failed request is ignored
                        }
                    }
                }
            }
        }
        // The requester must be attached to the returned chain, or bringIntoView has no element to
        // act on.
        this.bringIntoViewRequester(bringIntoViewRequester)
    }
