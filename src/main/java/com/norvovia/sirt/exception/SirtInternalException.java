/*
 * Final SirtRuntimeException subtype whose only constructor passes a message straight up.
 */
package com.norvovia.sirt.exception;

public final class SirtInternalException extends SirtRuntimeException
{
    public SirtInternalException( String message )
    {
        super( message );
    }
}
