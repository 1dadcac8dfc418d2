/*
 * Outcome of a server response, either OK or FAIL.
 */
package com.norvovia.common.enums;

public enum ServerResponseStatus {
	OK, FAIL;
}
