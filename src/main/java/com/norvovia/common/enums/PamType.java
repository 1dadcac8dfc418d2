/*
 * Kinds of PAM requests, resets, and key or reset-day changes.
 */
package com.norvovia.common.enums;

public enum PamType
{
	REQUEST_SEMI,
	REQUEST_FDR,
	REQUEST_LOGS,
	RESET_ALARMS,
	RESET_FLOW,
	RESET_FLOW_AND_ALARMS,
	CHANGE_SRF_KEY,
	CHANGE_RESET_DAY,
	WRS_REQUEST
}
