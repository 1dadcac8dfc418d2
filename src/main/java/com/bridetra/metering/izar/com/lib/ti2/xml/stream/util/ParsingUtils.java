/*
 * Copies key/value pairs from additional-field and tagged-value containers onto an IzarBaseType or
 * into a new HashMap, splits a separated string into a set, and maps one enum onto another by
 * constant name. The enum overloads form a chain: the two-argument forms supply a null fallback,
 * the Enum form reduces its input to name(), and the String form does the lookup, so every failed
 * conversion ends in the fallback.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.util;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalFields;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ParsingUtils {
    private static final Logger LOG = LoggerFactory.getLogger(ParsingUtils.class);

    private ParsingUtils() {

    }

    /**
     * A null container leaves the entity untouched; otherwise each pair is handed to
     * addAdditionalData in list order.
     */
    public static void applyExtensionFieldsFrom(DmAdditionalFields fields, IzarBaseType entityToModify) {
        if (fields != null) {
            for (DmAdditionalField additionalField : fields.getFields()) {
                entityToModify.addAdditionalData(additionalField.getKey(), additionalField.getValue());
            }
        }
    }

    public static void applyTaggedValuesFrom(DmTaggedValues fields, IzarBaseType entityToModify) {
        if (fields != null) {
            for (DmTaggedValue taggedValue : fields.getMetaData()) {
                entityToModify.addAdditionalData(taggedValue.getKey(), taggedValue.getValue());
            }
        }
    }

    /**
     * Unlike the apply methods there is no null check, so a null argument throws
     * NullPointerException; a repeated key keeps the value of its last occurrence.
     */
    public static Map<String, String> parseFieldsFrom(List<DmTaggedValue> fields) {
        Map<String, String> newFields = new HashMap<String, String>();

        for (DmTaggedValue additionalField : fields) {
            newFields.put(additionalField.getKey(), additionalField.getValue());
        }
        return newFields;
    }

    public static Map<String, String> parseFieldsFrom(DmTaggedValues fields) {
        Map<String, String> newFields = new HashMap<String, String>();

        for (DmTaggedValue additionalField : fields.getMetaData()) {
            newFields.put(additionalField.getKey(), additionalField.getValue());
        }
        return newFields;
    }

    public static Map<String, String> parseFieldsFrom(DmAdditionalFields fields) {
        Map<String, String> newFields = new HashMap<String, String>();

        for (DmAdditionalField additionalField : fields.getFields()) {
            newFields.put(additionalField.getKey(), additionalField.getValue());
        }
        return newFields;
    }

    /**
     * The separator is a regular expression and split drops trailing empty parts, so "a,b,,a,"
     * with "," gives the set {a, b, ""}, while an empty input gives the set {""}.
     */
    public static Set<String> parseStringParamAsStringSet(String input, String separator) {
        Set<String> result = new HashSet<String>();
        String[] values = input.split(separator);
        for (String val : values) {
            result.add(val);
        }

        return result;
    }

    public static <T extends Enum<T>> T convert(Enum<?> input, Class<T> to) {
        return convert(input, to, null);
    }

    /**
     * A null input yields the fallback; otherwise the target enum must have a constant spelled
     * exactly like input.name().
     */
    public static <T extends Enum<T>> T convert(Enum<?> input, Class<T> to,
        T fallback) {
        if (input == null) {
            return fallback;
        }

        return convert(input.name(), to, fallback);
    }

    public static <T extends Enum<T>> T convert(String input, Class<T> to) {
        return convert(input, to, null);
    }

    public static <T extends Enum<T>> T convert(String input, Class<T> to,
        T fallback) {
        if (input == null) {
            return fallback;
        }

        // Enum.valueOf is case-sensitive and does not trim, so "rssi" or " RSSI" does not match
        // RSSI; the miss is logged as a warning and the fallback is returned.
        try {
            return Enum.valueOf(to, input);
        } catch (IllegalArgumentException e) {
            LOG.warn("Cannot convert {} into a {}. Fallback to {}", input,
                to.getSimpleName(), fallback);
            return fallback;
        }
    }
}
