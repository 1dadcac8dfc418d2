package com.bridetra.metering.izar.com.lib.ti2.xml.common.utils;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.util.regex.Pattern;

/**
 * <p>Helper for Identification Address related checks.</p>
 * 
 *
 */
public class IdentificationAddressVaildator {

	/** <p>IDA Pattern v1r3/2r0/2r1<p> */
	public static final String IDA_PATTERN_2R1 = "[BDHJMS][A-Z0-9]{12}";
	/**
	 * The whole string must match: one of B, D, H, J, M or S, followed by exactly 12 uppercase
	 * letters or digits, making 13 characters in total.
	 */
	public static final Pattern PATTERN_2R1 = Pattern.compile(IDA_PATTERN_2R1);

	/**
	 * <p>Identification Address valid check depending on a given schema.</p>
	 * 
	 * @param schema enumeration schema type
	 * @param ida identification address
	 * @return <code>true</code> when ida match pattern defined in given schema type
	 */
	public static boolean checkIdentificationAdressValid(EnumTi2Schema schema, String ida) {
		
		if(ida == null || ida.isEmpty()) {
			return false;
		}
		// Only V1R3, V2R0 and V2R1 are checked, and every other schema yields false. A null schema
		// throws NullPointerException once ida is non-empty.
		switch(schema) {
			case VERSION_1R3:
			case VERSION_2R0:
			case VERSION_2R1:
				return PATTERN_2R1.matcher(ida).matches();
			default:
				break;
		}
		return false;
	}
}
