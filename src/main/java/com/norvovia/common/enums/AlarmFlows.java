/*
 * Same contract as Alarm, kept as a separate type: an int value and a description.
 */
package com.norvovia.common.enums;

public interface AlarmFlows
{
	public int getValue();

	@Override
	public String toString();
}
