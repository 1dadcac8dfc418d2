package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.utils;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;

/**
 * Utility for retrieving the additional field values {@link AdditionalFieldsUtils}.
 * 
 * 
 */
@Deprecated
public final class AdditionalFieldsUtils {

	public static final String ATTACHMENT = "$attachment$";
	public static final String LABEL = "$label$";
	public static final String COMMENT = "$comment$";
	public static final String OPERATOR = "$operator$";
	public static final String PICTURE = "$picture$";

	public static final String DIGICODE = "digicode";

	private AdditionalFieldsUtils(){}
	
	/**
	 * Searches in the tagged values for the given key.
	 * 
	 * @param key the key of the metadata element, whose value should be returned.
	 * @param taggedValues the tagged values to be searched in.
	 * @return the value of the metadata element with given key as string or null if no such key and value can be found.  
	 */
	public static String getAdditionalField(final String key, final DmTaggedValues taggedValues){	
		// A null key or null tagged values return null, the same result as a missing key, so
		// callers cannot tell these cases apart.
		if (taggedValues == null || key == null) {
			return null;
		}
		
		// The first entry whose key matches wins; later duplicates are never returned. An entry
		// with a null key never matches, and a matching entry whose value is null also returns
		// null.
		for (DmTaggedValue taggedValue : taggedValues.getMetaData()) {
			if (key.equals(taggedValue.getKey())) {
				return taggedValue.getValue();
			}
		}
		
		return null;
	}
}
