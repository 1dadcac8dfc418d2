package com.norvovia.sirt.exception;

/**
 * Exception that gets thrown in case problems occur during the
 * communication with the peer.
 */
public class SirtCommunicationException extends SirtException
{
    public SirtCommunicationException( String message, Throwable cause )
    {
        super( message, cause );
    }

    public SirtCommunicationException( String message )
    {
        super( message );
    }
}
