/*
 * The three outcomes a command can end in: success, failure or not completed.
 */
package com.norvovia.common.enums;

public enum CommandStatus
{
	SUCCESS,
	FAIL,
	NOT_COMPLETED
}
