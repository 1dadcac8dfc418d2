package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What a type 1 reception filter of a gateway looks at; the value is the ASN.1 tag of
 * REC_FILTER_OBJECTS_TYP1 (manufacturer, generation, medium, module telegram type).
 */
@Getter
@AllArgsConstructor
public enum EnumFilterDimension {

    MANUFACTURER(0),

    VERSION(1),

    DEVICE_TYPE(2),

    TELEGRAM_TYPE(3);

    private final int value;

    /**
     * The dimension with the given value, or null for an unknown one.
     */
    public static EnumFilterDimension getEnumFilterDimension(int value) {
        for (EnumFilterDimension dimension : values()) {
            if (dimension.value == value) {
                return dimension;
            }
        }
        return null;
    }
}
