/*
 * Identifies a device by its address and category, with equals and hashCode kept consistent over
 * those two fields. Two keys with the same address and category are equal regardless of the spec
 * passed in.
 */
package com.norvovia.sirt.device;

import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.sirt.frame.DeviceSpec;

import java.io.Serializable;

/**
 * Key that uniquely identifies Device
 */
public final class DeviceKey implements Serializable {

    private int address;
    private DeviceCategory category;

    public DeviceKey(final int address, final DeviceCategory category, final DeviceSpec spec) {
        this.address = address;
        this.category = category;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || DeviceKey.class != o.getClass()) {
            return false;
        }

        DeviceKey that = (DeviceKey) o;

        if (address != that.address) {
            return false;

        } else{
             // Enum-style identity comparison, which also treats two null categories as equal.
             return category == that.category;
        }
    }

    @Override
    public int hashCode() {
        // Example: address 5 with a null category hashes to 31 * 5 + 0 = 155.
        return 31 * address + (category != null ? category.hashCode() : 0);
    }
}
