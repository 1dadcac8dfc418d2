/*
 * Final SirtException subtype whose single constructor takes just a message.
 */
package com.norvovia.sirt.exception;

public final class SirtProtocolException extends SirtException
{
    public SirtProtocolException( String message )
    {
        super( message );
    }
}
