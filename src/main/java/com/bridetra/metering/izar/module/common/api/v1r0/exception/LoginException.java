/*
 * Signals a login failure, carrying only its error code up to GeneralException.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.exception;

public class LoginException extends GeneralException {

    private static final long serialVersionUID = -4922184751925339836L;

    public LoginException(IEnumErrorCode<?> code) {
        super(code);
    }
}
