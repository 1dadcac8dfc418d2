package com.norvovia.common.exceptions;

/**
 * Base of the unchecked exceptions of the Norvovia libraries (address, unit and PAM parameter
 * errors).
 */
public class CommonException extends RuntimeException {
    public CommonException(String message) {
        super(message);
    }
}
