/*
 * Mutable holder for a primary module's address, name, physical layer and type. For display and
 * toString, the address is rendered as colon-separated uppercase character pairs.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.hw;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Common information of a primary module.
 */
public class PrimaryModule {

    private String address;

    private String name;

    private EnumPrimaryPhysicalLayer physicalLayer;

    private EnumPrimaryModuleType type;

    public String getPrettyAddress() {
        return getPrettyAddress(address);
    }

    /**
     * Null becomes empty, and the input is uppercased and stripped of colons. A colon then goes
     * after each two-character group not at the end, e.g. "0a:1b2c" → "0A1B2C" → "0A:1B:2C"; an
     * odd length leaves a single trailing character, so "abc" → "AB:C".
     */
    public static String getPrettyAddress(final String hexString)
    {
        final String withoutColon = StringUtils.remove(StringUtils.defaultString(hexString).toUpperCase(Locale.ENGLISH), ':');
        return withoutColon.replaceAll("(..)(?!$)", "$1:");
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public EnumPrimaryPhysicalLayer getPhysicalLayer() {
        return physicalLayer;
    }

    public EnumPrimaryModuleType getType() {
        return type;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPhysicalLayer(final EnumPrimaryPhysicalLayer physicalLayer) {
        this.physicalLayer = physicalLayer;
    }

    public void setType(final EnumPrimaryModuleType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return getPrettyAddress();
    }
    
}
