/*
 * Checked exception built from a message, a cause, or both, which callers must declare or catch.
 */
package com.norvovia.common.exceptions;

public class RenviTia extends Exception
{
	public RenviTia(final String message)
	{
		super(message);
	}

	public RenviTia(final String message, final Throwable cause)
	{
		super(message, cause);
	}

	public RenviTia(final Throwable cause)
	{
		super(cause);
	}
}
