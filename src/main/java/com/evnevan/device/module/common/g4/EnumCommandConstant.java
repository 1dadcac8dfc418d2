/*
 * Lists command codes as enum constants, each holding its int code and a one-byte HexString, with
 * lookups from an int or a byte back to the constant. Lombok @Getter generates getIvalue and
 * getHexValue.
 */
package com.evnevan.device.module.common.g4;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.Getter;

@Getter
public enum EnumCommandConstant {

	STANDARD_REPLY(0x00),

	COMMAND_REPLY(0xb0),

	USER_PASSWORD(0x03),

	FULL_ERROR_STATE(0x06),

	DUE_DATE(0x0A),

	PULSE_WEIGHT(0x61),

	FUNCTION_PROFILE(0x0C),

	TRANSMISSION_SCHEME(0x02),

	DATE_TIME(0x07),

	LIFETIME(0x08),

	AES_KEY(0x13),

	OWNERSHIP_NUMBER(0x19),

	LOG_HEADER(0xa1),

	LOG_SINGLEDATABLOCK(0xa0),

	LOG_DATALOGGINGPERIOD(0xa2),

	LOG_RESET(0xa3),

	ALARMS_ENABLE(0xb5),
	
	INDEX_STATS(0x66),
	
	FLOWRATE_INTEGRATION_PERIOD(0x67), 
	
	FLOWRATE_STATISTIC_VALUES(0x68),

	DUE_DATE_INVERSE_COMPACT_PROFILE(0x0E);

	private final int ivalue;

	private final HexString hexValue;

	public static final EnumCommandConstant valueOf(int ivalue) {
		for (EnumCommandConstant c : EnumCommandConstant.values()) {
			if (c.getIvalue() == ivalue) {
				return c;
			}
		}
		return null;
	}

	/**
	 * The byte is masked with 0xFF because Java bytes are signed: (byte) 0xB0 is -80, and only
	 * after masking does it become 176 and match COMMAND_REPLY. Unknown codes give null.
	 */
	public static final EnumCommandConstant valueOf(byte ivalue) {
		for (EnumCommandConstant c : EnumCommandConstant.values()) {
			if (c.getIvalue() == (ivalue & 0xFF)) {
				return c;
			}
		}
		return null;
	}

	private EnumCommandConstant(int ivalue) {
		this.ivalue = ivalue;
		this.hexValue = new HexString(new int[] { ivalue });
	}
}
