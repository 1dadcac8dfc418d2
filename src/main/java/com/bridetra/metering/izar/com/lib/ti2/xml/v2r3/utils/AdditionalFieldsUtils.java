/*
 * Holds key strings for additional fields and looks up a field's value by key in a
 * DmAdditionalFields collection.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.utils;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalFields;

public final class AdditionalFieldsUtils {

	public static final String LABEL = "$label$";
	public static final String OPERATOR = "$operator$";
	public static final String COMMENT = "$comment$";
	public static final String PICTURE = "$picture$";
	public static final String ATTACHMENT = "$attachment$";

	public static final String DIGICODE = "digicode";

	private AdditionalFieldsUtils() {
	}

	/**
	 * Scans the fields in order and returns the value of the first one whose key matches. A null
	 * key, a null collection or no match all give null, so null cannot tell a missing key from a
	 * stored null value.
	 */
	public static String getAdditionalField(final String key, final DmAdditionalFields fields) {
		if (fields != null && key != null) {
			for (DmAdditionalField field : fields.getFields()) {
				// Calling equals on the non-null key means fields with a null key are simply
				// passed over.
				if (key.equals(field.getKey())) {
					return field.getValue();
				}
			}
		}
		return null;
	}

}
