package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.utils;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmAdditionalFields;

public final class AdditionalFieldsUtils {

    public static final String COMMENT = "$comment$";
    public static final String OPERATOR = "$operator$";
    public static final String ATTACHMENT = "$attachment$";
    public static final String PICTURE = "$picture$";
    public static final String LABEL = "$label$";
    public static final String DIGICODE = "digicode";

    private AdditionalFieldsUtils() {
        // NOP
    }

    /**
     * Gets the value of an additional field.
     *
     * @param key the key of the field to look up
     * @param dmAdditionalFields the fields to search
     * @return the value of the first field with the given key, or null if none matches
     */
    public static String getAdditionalField(final String key, final DmAdditionalFields dmAdditionalFields) {
        // A null key or a null field container yields null without iterating.
        if (dmAdditionalFields != null && key != null) {
            for (final DmAdditionalField dmAdditionalField : dmAdditionalFields.getFields()) {
                // Calling equals on the search key skips fields whose own key is null. With
                // duplicate keys, the first one in list order wins.
                if (key.equals(dmAdditionalField.getKey())) {
                    return dmAdditionalField.getValue();
                }
            }
        }
        return null;
    }
}
