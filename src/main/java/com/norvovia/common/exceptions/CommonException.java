package com.norvovia.common.exceptions;

/**
 * Base of the checked exceptions of the Norvovia libraries (address, unit and PAM parameter
 * errors).
 */
public class CommonException extends Exception {
    public CommonException(String message) {
        super(message);
    }
}
