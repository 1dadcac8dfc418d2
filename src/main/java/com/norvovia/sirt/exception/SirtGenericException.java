/*
 * Final SirtException subtype built from a message alone, without a cause.
 */
package com.norvovia.sirt.exception;

public final class SirtGenericException extends SirtException
{
    public SirtGenericException( String message )
    {
        super( message );
    }
}
