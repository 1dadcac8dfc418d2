/*
 * The twelve months as selection keys, each keyed by the class simple name and the month constant
 * name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

/**
 * This enumeration represents the months.
 */
public enum EnumMonth implements ISelectionKey {

    /**
     * Declared in calendar order, so ordinal() runs from 0 for JANUARY to 11 for DECEMBER, one
     * less than the month number.
     */
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    private static final List<String> ARGS = new ArrayList<>(0);

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumMonth.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        // For MARCH this yields EnumMonth__MARCH.
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
