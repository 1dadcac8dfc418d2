/*
 * Value key for a device, built from its address and category. equals and hashCode use exactly
 * these two fields, so equal keys find the same entry in hash maps and sets.
 */
package com.norvovia.sirt.device.key;

import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.sirt.telegram.AirFrame;

import java.io.Serializable;

public final class DeviceKey implements Serializable {

    private int address;
    private DeviceCategory category;

    public DeviceKey(int address, DeviceCategory category, AirFrame airFrame) {
        this.address = address;
        this.category = category;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes instead of using instanceof keeps equality symmetric.
        if (o == null || DeviceKey.class != o.getClass()) {
            return false;
        }

        DeviceKey that = (DeviceKey) o;

        if (address != that.address) {
            return false;
        }
        return category == that.category;
    }

    @Override
    public final int hashCode() {
        int result = address;
        // A null category hashes as 0, which agrees with equals treating two null categories as
        // equal.
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }
}
