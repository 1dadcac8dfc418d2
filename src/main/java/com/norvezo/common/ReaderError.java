/*
 * Checked exception that carries only a message string and adds no fields.
 */
package com.norvezo.common;

public class ReaderError extends Exception
{
	public ReaderError(String msg)
	{
		super(msg);
	}

}
