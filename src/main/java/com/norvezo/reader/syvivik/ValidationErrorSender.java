/*
 * Outlet for validation errors, sent either as blocking errors or with an actionable flag.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

public interface ValidationErrorSender {
    void sendAnyActionableError(boolean actionable, SyviVikValidationError syviVikValidationError);

    void sendBlockingError(SyviVikValidationError syviVikValidationError);
}
