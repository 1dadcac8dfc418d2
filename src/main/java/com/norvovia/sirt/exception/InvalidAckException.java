package com.norvovia.sirt.exception;

/**
 * An acknowledge from SIRT that cannot be read as the answer to the command sent.
 */
public class InvalidAckException extends SirtException
{
    public InvalidAckException( String message )
    {
        super( message );
    }
}
