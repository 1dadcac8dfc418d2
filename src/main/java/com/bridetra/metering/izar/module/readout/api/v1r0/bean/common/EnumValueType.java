/*
 * Eight value type constants plus a lookup by a constant's exact name, backed by a map filled once
 * in the static initializer.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import java.util.HashMap;
import java.util.Map;

public enum EnumValueType {
	//@formatter:off
	DOUBLE          , 
	DATE_TIME       ,
	DEVICEID        , 
	TELEGRAM        ,
	COMPACT_BLOCK   , 
	COMPACT_BLOCK_LIST ,
	DEFAULT         ,
	STRING;
	
	private final static Map<String, EnumValueType> LOOKUP_CODE = new HashMap<>();
	
	static {
		for (EnumValueType value : values()) {
			LOOKUP_CODE.put(value.name(), value);
		}
	}
	
	/**
	 * Returns null for an unknown or null code, and matching is case-sensitive, so "DOUBLE"
	 * resolves but "double" does not.
	 */
	public static EnumValueType getFromCode(String code) {
		return LOOKUP_CODE.get(code);
	}
	//@formatter:on
}
