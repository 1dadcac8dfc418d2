/*
 * Maps each ServiceStatus ordinal to a switch case number: Running 1, Starting 2, Stopped 3, and
 * any other constant 0.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.common.reading.core.ServiceStatus;

public abstract class ServiceStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ServiceStatus.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves only its own
        // slot unset.
        try {
            mapping[ServiceStatus.Running.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceStatus.Starting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceStatus.Stopped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
