/*
 * Hardware variant choices, declared in alphabetical order, exposed as selection keys. Each key
 * combines the class simple name and the constant name, separated by two underscores.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

/**
 * This enumeration represents the variant.
 */
public enum EnumHardwareVariant implements ISelectionKey {

    /**
     * ordinal() follows this alphabetical order, with ANALOG_OUTPUT at 0 and US_ENCODER at 27.
     * Adding a constant in its alphabetical place shifts the ordinals after it.
     */
    ANALOG_OUTPUT,
    ERROR,
    HYDRAULICS_MID,
    HYDRAULICS_USA,
    LBUS,
    MBUS,
    MODEL_5MM,
    MODEL_7MM,
    NONE,
    PULSE_INPUT,
    PULSE_INPUT_OUTPUT,
    PULSE_OUTPUT_1,
    PULSE_OUTPUT_2,
    RADIO_434,
    RADIO_868,
    RADIO_BIDIRECTIONAL,
    RADIO_HLC,
    RADIO_INTERNAL_OFF,
    RADIO_INTERNAL_ON,
    RADIO_LORAWAN,
    RADIO_UNIDIRECTIONAL,
    RS_232,
    RS_485,
    SIZE_BULK,
    SIZE_DOMESTIC,
    TEST_ENERGY,
    TEST_VOLUME,
    US_ENCODER;

    private static final List<String> ARGS = new ArrayList<>(0);

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumHardwareVariant.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        // For RADIO_868 the key is EnumHardwareVariant__RADIO_868, and toString returns the same
        // string.
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
