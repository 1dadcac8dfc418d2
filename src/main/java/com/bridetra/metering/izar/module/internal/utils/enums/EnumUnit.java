package com.bridetra.metering.izar.module.internal.utils.enums;

import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import javax.measure.Unit;

/**
 * The base units the unit registry composes: each with the code it is named by in device models
 * (the unit's symbol) and its unit.
 */
public enum EnumUnit {

    GRAMM("g", AdvUnits.GRAM),
    HOUR("h", AdvUnits.HOUR),
    JOULE("J", AdvUnits.JOULE),
    LITER("l", AdvUnits.LITRE),
    MINUTE("min", AdvUnits.MINUTE),
    SECOND("s", AdvUnits.SECOND),
    USLIQGAL("gal", AdvUnits.US_GALLON),
    IMPERIAL_GAL("igal", AdvUnits.IMP_GALLON),
    CUBICFEET("ft\u00B3", AdvUnits.CUBIC_FEET),
    WATT("W", AdvUnits.WATT);

    private final String code;
    private final Unit<?> unit;

    EnumUnit(final String code, final Unit<?> unit) {
        this.code = code;
        this.unit = unit;
    }

    public final String getCode() {
        return code;
    }

    public final Unit<?> getUnit() {
        return unit;
    }
}
