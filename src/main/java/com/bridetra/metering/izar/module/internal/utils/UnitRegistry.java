/*
 * Maps unit code strings to unit objects from the javax.measure API. The private constructor fills
 * one map in three groups. Quotients of two units are keyed as "numeratorCode/denominatorCode".
 * Watt-hour and kilowatt forms are keyed with '*' and the kilo prefix. Last comes every EnumUnit
 * under its own code. getUnit only reads the map and returns null for a code that was never
 * registered.
 */
package com.bridetra.metering.izar.module.internal.utils;

import com.bridetra.metering.izar.module.internal.utils.enums.EnumUnit;

import java.util.HashMap;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.unit.MetricPrefix;

/**
 * Provide a registry for our quantities and its units
 *
 * The string representation is mapped here to a normalized unit.
 */
public final class UnitRegistry {
    /**
     * Built eagerly when the class loads; the map is written only in the constructor and only read
     * afterwards.
     */
    public static final UnitRegistry INSTANCE = new UnitRegistry();

    private final Map<String, Unit<?>> units = new HashMap<>();

    /**
     * For example, GRAMM and HOUR give GRAMM's code, '/', then HOUR's code, mapped to the gram
     * unit divided by the hour unit.
     */
    private void putQuotientUnit(final EnumUnit nominator, final EnumUnit denominator) {
        final StringBuilder sb = new StringBuilder();
        sb.append(nominator.getCode()).append('/').append(denominator.getCode());

        units.put(sb.toString(), nominator.getUnit().divide(denominator.getUnit()));
    }

    public final Unit<?> getUnit(final String code) {
        return units.get(code);
    }

    private UnitRegistry() {

        // map the fractions of units
        putQuotientUnit(EnumUnit.GRAMM, EnumUnit.HOUR);
        putQuotientUnit(EnumUnit.JOULE, EnumUnit.HOUR);
        putQuotientUnit(EnumUnit.LITER, EnumUnit.HOUR);
        putQuotientUnit(EnumUnit.LITER, EnumUnit.MINUTE);
        putQuotientUnit(EnumUnit.LITER, EnumUnit.SECOND);
        putQuotientUnit(EnumUnit.USLIQGAL, EnumUnit.HOUR);
        putQuotientUnit(EnumUnit.USLIQGAL, EnumUnit.MINUTE);
        {
            // we have some exceptions
            final EnumUnit watt = EnumUnit.WATT;
            final EnumUnit hour = EnumUnit.HOUR;

            units.put(
                    new StringBuilder().append(watt.getCode()).append('*').append(hour.getCode()).toString(),
                    watt.getUnit().multiply(hour.getUnit()));
        }
        {
            // and here some exception with a scaled unit
            final MetricPrefix kilo = MetricPrefix.KILO;
            final EnumUnit watt = EnumUnit.WATT;
            final EnumUnit hour = EnumUnit.HOUR;

            // The key begins with the string StringBuilder gets from MetricPrefix.KILO, so lookups
            // must use that same text.
            units.put(
                    new StringBuilder().append(kilo).append(watt.getCode()).append('*').append(hour.getCode()).toString(),
                    MetricPrefix.KILO(watt.getUnit()).multiply(hour.getUnit()));
            units.put(
                    new StringBuilder().append(kilo).append(watt.getCode()).toString(),
                    MetricPrefix.KILO(watt.getUnit()));
        }
        putQuotientUnit(EnumUnit.CUBICFEET, EnumUnit.HOUR);
        putQuotientUnit(EnumUnit.IMPERIAL_GAL, EnumUnit.MINUTE);
        // Plain codes are put last, so if one equals a composite key built above, the plain unit
        // replaces it.
        for (final EnumUnit u: EnumUnit.values()) {
            units.put(u.getCode(), u.getUnit());
        }
    }
}
