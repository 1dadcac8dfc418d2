/*
 * Exposes one shared EnumEntries list over all WMBusKnownDevice constants, built once when this
 * class is first loaded.
 */
package com.norvezo.reader.spy;

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class KnownDeviceEntries {
    public static final EnumEntries entries$0 = EnumEntriesKt.enumEntries(WMBusKnownDevice.values());
}
