/*
 * Thrown when a required command parameter was not given, for example when build() finds no SRF
 * address.
 */
package com.norvovia.sirt.pam.exception;

public final class MissingPamParameterException extends PamException {

    public MissingPamParameterException(String msg) {
        super("Missing PAM command parameter: " + msg);
    }
}
