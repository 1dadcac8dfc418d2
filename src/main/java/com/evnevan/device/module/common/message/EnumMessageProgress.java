/*
 * Six constants naming kinds of log reads, from error logs to periodical logs.
 */
package com.evnevan.device.module.common.message;

public enum EnumMessageProgress
{
	READ_ERROR_LOG, READ_ERROR_STATISTIC_LOG, READ_LOG, READ_LOG_X, READ_LEGAL_LOG, READ_LOG_PERIODICAL
}
