/*
 * Contract for alarm constants: a numeric value plus a readable description from toString.
 */
package com.norvovia.common.enums;

public interface Alarm
{
	public int getValue();

	@Override
	public String toString();
}
