/*
 * Turns index validation callbacks into validation errors. Each IndexErrorCallbacks method passes
 * the stored sender and one SyviVikValidationError to a BlockingFlags helper, which does the
 * sending. The mandatory flag is fixed at construction and decides whether a missing index is
 * reported.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

public final class BlockingIndexErrorReporter implements IndexErrorCallbacks {
    public final boolean mandatory;
    public final ValidationErrorSender errorSender;

    public BlockingIndexErrorReporter(ValidationErrorSender validationErrorSender, boolean mandatory) {
        this.mandatory = mandatory;
        this.errorSender = validationErrorSender;
    }

    @Override
    public void indexFormatError() {
        // Reports FormatIncorrect unconditionally; skipContainsIndex below does the same with
        // IndexWithSkipCode.
        BlockingFlags._access$createBlockingFlags$send$0(this.errorSender, SyviVikValidationError.FormatIncorrect);
    }

    @Override
    public void missingMandatoryIndex() {
        if (!this.mandatory) {
            BlockingFlags._access$createBlockingFlags$send$0(this.errorSender, SyviVikValidationError.MissingMandatory);
        }
    }

    @Override
    public void skipContainsIndex() {
        BlockingFlags._access$createBlockingFlags$send$0(this.errorSender, SyviVikValidationError.IndexWithSkipCode);
    }
}
