package com.norvovia.sirt.exception;

/**
 * Exception that gets thrown in case an operation with the peer timed out.
 */
public class SirtTimeoutException extends SirtException
{
    public SirtTimeoutException( String message )
    {
        super( message );
    }
}
