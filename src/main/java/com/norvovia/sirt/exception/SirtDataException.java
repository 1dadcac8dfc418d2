/*
 * Final SirtException subtype that carries only a message, no cause.
 */
package com.norvovia.sirt.exception;

public final class SirtDataException extends SirtException
{
    public SirtDataException( String message )
    {
        super( message );
    }
}
