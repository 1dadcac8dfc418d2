/*
 * Three radio protocol choices exposed as selection keys that join the class simple name and the
 * constant name with two underscores.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

/**
 * This enumeration represents the possible radio protocols.
 */
public enum EnumRadioProtocol implements ISelectionKey {

    PRIOS,
    REAL_DATA,
    OPEN_METERING;

    private static final List<String> ARGS = new ArrayList<>(0);

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumRadioProtocol.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        // REAL_DATA gives EnumRadioProtocol__REAL_DATA. Only getName returns the form that
        // Enum.valueOf accepts.
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
