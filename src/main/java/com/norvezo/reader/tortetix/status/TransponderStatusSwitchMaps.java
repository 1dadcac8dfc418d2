/*
 * Fills two static tables at class load that number enum constants for switch statements. Reader
 * statuses Connecting, Connected, Disconnecting and Disconnected become 1 to 4, and transponder
 * types get the numbers described below. Any slot not assigned stays 0.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.domain.system.BackgroundTransponderType;

public abstract class TransponderStatusSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by values().length, so each current constant has a slot, indexed by
        // its ordinal.
        int[] iArr = new int[WirelessReaderStatus.values().length];
        // Catching NoSuchFieldError lets the table build even when a listed constant is absent
        // from the enum at run time. That slot then stays 0 and matches no case.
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
        // Transponder types are numbered 1 to 6 in the order listed here, Radian to Norvovia. A type
        // added to the enum but not listed maps to 0.
        int[] iArr2 = new int[BackgroundTransponderType.values().length];
        try {
            iArr2[BackgroundTransponderType.Radian.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderType.Master5.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderType.MichaelRac.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderType.Bridetra.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderType.Homerider.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderType.Norvovia.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
