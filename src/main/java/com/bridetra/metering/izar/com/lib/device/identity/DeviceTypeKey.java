/*
 * Immutable pairing of a device type code with a readable label. Equality, hash code and ordering
 * use only the code, so two keys with the same code but different labels are equal. toString
 * renders code:label.
 */
package com.bridetra.metering.izar.com.lib.device.identity;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.Getter;

/**
 * Readable information about a device type.
 */
public final class DeviceTypeKey implements Comparable {
    private final String label;
    @Getter
    private final HexString code;

    public DeviceTypeKey(String internalKey, String label, HexString code) {
        this.label=label;
        this.code=code;
    }

    @Override
    public int compareTo(Object o) {
        // Comparing against anything other than a DeviceTypeKey throws ClassCastException.
        DeviceTypeKey otherKey=(DeviceTypeKey) o;
        return code.compareTo(otherKey.code);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
           return true;
        }
        if (null == obj) {
            return false;
        }

        if (this.getClass() != obj.getClass()) {
            return false;
        }

        DeviceTypeKey other=(DeviceTypeKey) obj;
        return code.equals(other.code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code.toString()+":"+label;
    }

}
