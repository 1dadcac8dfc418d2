package com.norvovia.common.exception;

/**
 * A message that cannot be built under the SIRT protocol's limits.
 */
public class ProtocolException extends RuntimeException {

    public ProtocolException(String message) {
        super(message);
    }
}
