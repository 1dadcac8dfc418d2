package com.norvovia.common.exceptions;

/**
 * Unchecked, so it needs no throws clause; AnalogSource.parseSourceFromIntegerValue throws it for
 * a source code outside 0 to 3.
 */
public class MapRenderState extends RuntimeException
{
	/**
	 * Constructs a <code>MapRenderState</code> exception with the specified
	 * detail message.
	 * 
	 * @param message
	 *            the detail message of the exception.
	 */
	public MapRenderState(String message)
	{
		super(message);
	}

	/**
	 * Constructs a <code>MapRenderState</code> exception with the specified
	 * detail message and cause.
	 * 
	 * @param message
	 *            the detail message of the exception.
	 * @param cause
	 *            the cause of the exception.
	 */
	public MapRenderState(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
