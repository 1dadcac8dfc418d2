package com.norvovia.sirt.exception;

/**
 * A telegram to send is longer than a SIRT frame can carry.
 */
public class DataLengthException extends SirtRuntimeException
{
    public DataLengthException( String message )
    {
        super( message );
    }
}
