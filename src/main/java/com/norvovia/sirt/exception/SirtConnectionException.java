package com.norvovia.sirt.exception;

import java.io.IOException;

/**
 * Exception that gets thrown when problems occur during connection
 * routines.
 */
public class SirtConnectionException extends SirtException
{
    public SirtConnectionException( String message, IOException cause )
    {
        super( message, cause );
    }

    public SirtConnectionException( String message )
    {
        super( message );
    }
}
