/*
 * Holds in entries$0 an EnumEntries list built once from every WMBusKnownDevice constant, in
 * declaration order.
 */
package com.norvezo.reader.spy;

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class WMBusKnownDeviceEntries {

    public static final EnumEntries entries$0 = EnumEntriesKt.enumEntries(WMBusKnownDevice.values());
}
