/*
 * Plain set of eleven item-kind constants with no fields or methods; any handling per kind lives
 * outside it.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

public enum EnumCommandItemType {
	COMMAND_REPLY_BYTE,
	MBUS_DIF_VIF,
	COMMAND_BYTES,
	SUB_COMMAND_BYTES,
	RAM_VARIABLE,
	IGNORE,
	SPECIFIC_BYTES_SINGLE,
	SPECIFIC_BYTES_MULTI,
	STATUS,
	RUNNABLE,
	ERROR_MAPPING;
}
