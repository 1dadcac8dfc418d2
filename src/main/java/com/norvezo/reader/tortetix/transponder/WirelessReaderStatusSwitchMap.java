/*
 * Fills one static table at class load that numbers reader statuses 1 to 4. The order is
 * Connecting, Connected, Disconnecting, Disconnected, the same order as the cases in
 * toBackgroundTransponderConnectionStatus.
 */
package com.norvezo.reader.tortetix.transponder;

import com.norvezo.common.reading.core.WirelessReaderStatus;

public abstract class WirelessReaderStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[WirelessReaderStatus.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so its slot stays
        // 0.
        try {
            iArr[WirelessReaderStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WirelessReaderStatus.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WirelessReaderStatus.Disconnecting.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WirelessReaderStatus.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
