/*
 * Turns index listener callbacks into SyviVikValidationError values sent to a SyviVikErrorListener
 * through FlagFactory: format errors as FormatIncorrect, skip codes as IndexWithSkipCode, and
 * missing mandatory indexes as MissingMandatory unless allowMissing is set.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

public final class ValidationErrorReporter implements SyviVikIndexErrorListener {
    public final boolean allowMissing;
    public final SyviVikErrorListener flagSink;

    public ValidationErrorReporter(SyviVikErrorListener flagSink, boolean allowMissing) {
        this.allowMissing = allowMissing;
        this.flagSink = flagSink;
    }

    @Override
    public void indexFormatError() {
        FlagFactory._access$createBlockingFlags$send(this.flagSink, SyviVikValidationError.FormatIncorrect);
    }

    @Override
    public void missingMandatoryIndex() {
        // With allowMissing true the callback returns without sending anything, so a missing
        // mandatory index raises no flag.
        if (this.allowMissing) {
            return;
        }
        FlagFactory._access$createBlockingFlags$send(this.flagSink, SyviVikValidationError.MissingMandatory);
    }

    @Override
    public void skipContainsIndex() {
        FlagFactory._access$createBlockingFlags$send(this.flagSink, SyviVikValidationError.IndexWithSkipCode);
    }
}
