package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

/**
 * Callbacks to send validation errors to the consumer.
 */
public interface SyviVikErrorListener {
    /**
     * Only actionable errors carry the showManualEntryTab flag; blocking errors take the error
     * alone.
     */
    void sendAnyActionableError(boolean showManualEntryTab, SyviVikValidationError error);

    void sendBlockingError(SyviVikValidationError error);
}
