/*
 * Builds two lookup tables from enum ordinal to a small case number: ServiceStatus Running,
 * Starting and Stopped map to 1, 2 and 3, and CollectionEventType.CollectionChanged maps to 1. Any
 * other constant keeps the array default of 0.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.common.model.CollectionEventType;
import com.norvezo.common.reading.core.ServiceStatus;

public abstract class DriveByEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] serviceStatusMapping = new int[ServiceStatus.values().length];
        // Each store has its own try, so a constant missing at run time skips only that entry and
        // the rest of the table is still filled.
        try {
            serviceStatusMapping[ServiceStatus.Running.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusMapping[ServiceStatus.Starting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceStatusMapping[ServiceStatus.Stopped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = serviceStatusMapping;
        int[] collectionEventMapping = new int[CollectionEventType.values().length];
        try {
            collectionEventMapping[CollectionEventType.CollectionChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = collectionEventMapping;
    }
}
