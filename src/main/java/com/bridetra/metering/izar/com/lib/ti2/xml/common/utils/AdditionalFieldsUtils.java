/*
 * Holds the well-known keys of additional fields and looks up a value by key in the
 * additional-field and tagged-value containers of several ti2 XML schema versions. Each
 * getAdditionalField overload does the same linear scan. It returns the value of the first entry
 * whose key equals the given one, and null when the key or container is null or nothing matches.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.common.utils;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmAdditionalFields;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;

import java.util.Arrays;
import java.util.List;

public class AdditionalFieldsUtils {

    public static final String ATTACHMENT = "$attachment$";
    public static final String COMMENT = "$comment$";
    public static final String DIGICODE = "digicode";
    public static final String KEY_TYPE = "keyType";
    public static final String LABEL = "$label$";
    public static final String OPERATOR = "$operator$";
    public static final String PICTURE = "$picture$";
    // all keys in the list above
    public static final List<String> fieldKeys = Arrays.asList(DIGICODE, KEY_TYPE, LABEL, COMMENT, PICTURE,
            ATTACHMENT, OPERATOR);

    /**
     * Matching uses equals on the given key, so it is case-sensitive and entries with a null key
     * never match; with duplicate keys, the earliest entry wins.
     */
    public static String getAdditionalField(String key, DmAdditionalFields addFields) {
        if (addFields != null && key != null) {
            // The v2r1 container's entries are read as the v2r3 field type imported above.
            for (DmAdditionalField field : addFields.getFields()) {
                if (key.equals(field.getKey())) {
                    return field.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Same scan for the v2r2 container, whose entries are also read as the v2r3 field type.
     */
    public static String getAdditionalField(String key, com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmAdditionalFields addFields) {
        if (addFields != null && key != null) {
            for (com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField field : addFields.getFields()) {
                if (key.equals(field.getKey())) {
                    return field.getValue();
                }
            }
        }
        return null;
    }

    public static String getAdditionalField(String key, com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalFields addFields) {
        if (addFields != null && key != null) {
            for (com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField field : addFields.getFields()) {
                if (key.equals(field.getKey())) {
                    return field.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Tagged values are scanned through getMetaData instead of getFields; a found key returns its
     * value even when that value is null, which looks the same as no match.
     */
    public static String getAdditionalField(String key, DmTaggedValues addFields) {
        if (addFields != null && key != null) {
            for (DmTaggedValue field : addFields.getMetaData()) {
                if (key.equals(field.getKey())) {
                    return field.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private AdditionalFieldsUtils() {
        // hide
    }

}
