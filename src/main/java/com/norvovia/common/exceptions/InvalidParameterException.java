package com.norvovia.common.exceptions;

/**
 * A parameter value that matches none of the values a setting allows.
 */
public class InvalidParameterException extends RuntimeException {
    public InvalidParameterException(String message) {
        super(message);
    }
}
