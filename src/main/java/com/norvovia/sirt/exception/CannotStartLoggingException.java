package com.norvovia.sirt.exception;

/**
 * Exception that gets thrown when the logging into a log file cannot start.
 */
public class CannotStartLoggingException extends SirtException
{
    public CannotStartLoggingException( String message, Throwable cause )
    {
        super( message, cause );
    }

    public CannotStartLoggingException( String message )
    {
        super( message );
    }
}
