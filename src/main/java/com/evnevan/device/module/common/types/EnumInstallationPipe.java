/*
 * Four installation pipe choices exposed as selection keys, each made from the class simple name
 * and the constant name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

public enum EnumInstallationPipe implements ISelectionKey {

    HOT,
    COLD,
    INLET,
    OUTLET;

    private static final List<String> ARGS = new ArrayList<>(0);

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumInstallationPipe.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        // OUTLET yields EnumInstallationPipe__OUTLET. toString returns the same key rather than
        // name().
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
