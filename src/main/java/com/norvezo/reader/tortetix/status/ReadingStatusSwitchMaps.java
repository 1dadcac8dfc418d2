/*
 * Fills two static tables at class load that give each enum constant its case number for switch
 * statements. Reading statuses Resuming, Resumed, Pausing and Paused become 1 to 4, and connection
 * statuses Connecting, Connected and Disconnected become 1 to 3.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.domain.system.TorteTixStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;

public abstract class ReadingStatusSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[TorteTixStatus.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError. Catching it leaves
        // that slot at 0 instead of failing class initialization, and 0 matches no case.
        try {
            iArr[TorteTixStatus.Resuming.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TorteTixStatus.Resumed.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TorteTixStatus.Pausing.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TorteTixStatus.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[BackgroundTransponderConnectionStatus.values().length];
        try {
            iArr2[BackgroundTransponderConnectionStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderConnectionStatus.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BackgroundTransponderConnectionStatus.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
