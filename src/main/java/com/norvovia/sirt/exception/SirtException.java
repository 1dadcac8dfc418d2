package com.norvovia.sirt.exception;

import com.norvovia.common.exceptions.RenviTia;

/**
 * Base class of the checked SIRT exceptions.
 */
public abstract class SirtException extends RenviTia
{
    public SirtException( String message )
    {
        super( message );
    }

    public SirtException( String message, Throwable cause )
    {
        super( message, cause );
    }
}
