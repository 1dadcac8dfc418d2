/*
 * Thrown when a command parameter is given but not allowed, with a fixed prefix added to the
 * message.
 */
package com.norvovia.sirt.pam.exception;

public final class InvalidPamParameterException extends PamException {

    public InvalidPamParameterException(String msg) {
        super("Invalid PAM command parameter: " + msg);
    }
}
