/*
 * Holds key constants for additional fields and a lookup that returns the value of the first field
 * whose key matches, or null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.utils;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmAdditionalFields;

public final class AdditionalFieldsUtils {
	public static final String DIGICODE = "digicode";

	public static final String ATTACHMENT = "$attachment$";
	public static final String LABEL = "$label$";
	public static final String COMMENT = "$comment$";
	public static final String PICTURE = "$picture$";

	private AdditionalFieldsUtils() {
		// hide constructor
	}

	/**
	 * Returns null when either argument is null or no key matches; if two fields share a key, the
	 * earlier one wins because the loop breaks on the first hit.
	 */
	public static String getAdditionalField(String fieldKey, DmAdditionalFields additionalFields) {
		String value = null;
		if (additionalFields != null && fieldKey != null) {
			for (DmAdditionalField additionalField : additionalFields.getFields()) {
				if (fieldKey.equals(additionalField.getKey())) {
					value = additionalField.getValue();
					break;
				}
			}
		}
		return value;
	}
}
