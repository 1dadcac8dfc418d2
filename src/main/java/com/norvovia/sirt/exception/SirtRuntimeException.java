/*
 * Built from a message alone or a message with a cause, both forwarded unchanged to the
 * MapRenderState constructors.
 */
package com.norvovia.sirt.exception;

import com.norvovia.common.exceptions.MapRenderState;

/**
 * Base class of the unchecked SIRT exceptions.
 */
public class SirtRuntimeException extends MapRenderState
{
    public SirtRuntimeException( String message )
    {
        super( message );
    }

    public SirtRuntimeException( String message, Throwable cause )
    {
        super( message, cause );
    }
}
