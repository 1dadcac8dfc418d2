/*
 * Sixteen display legal frame type choices exposed as selection keys, each keyed by the class
 * simple name and the constant name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

/**
 * This enumeration represents a display legal frame type.
 */
public enum EnumDisplayLegalFrameType implements ISelectionKey {

    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting a constant shifts
     * the ordinal of every later one.
     */
    NO_FRAME,
    AFTER_COMMA_DIGITS,
    RIGHT_1,
    RIGHT_2,
    RIGHT_3,
    RIGHT_4,
    RIGHT_5,
    RIGHT_6,
    LEFT_3,
    LEFT_4,
    LEFT_5,
    LEFT_6,
    LEFT_7,
    LEFT_8,
    ERROR,
    ALL_DIGITS;

    private static final List<String> ARGS = new ArrayList<>(0);

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumDisplayLegalFrameType.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        // For RIGHT_3 this yields EnumDisplayLegalFrameType__RIGHT_3, which toString also returns.
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
