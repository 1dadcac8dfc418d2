/*
 * Builds a table once, at class load, that maps each RuntimeCommandType ordinal to a case number
 * from 1 to 5. Resume gets 1 and RestartBridetra gets 5, so a switch over runtime commands can use
 * fixed numbers.
 */
package com.norvezo.reader.tortetix.runtime;

public abstract class RuntimeCommandSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Constants not listed below keep slot 0 and match no case. So do constants that are
        // missing at run time, whose NoSuchFieldError is caught.
        int[] mapping = new int[TorteTixRuntime.RuntimeCommandType.values().length];
        try {
            mapping[TorteTixRuntime.RuntimeCommandType.Resume.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TorteTixRuntime.RuntimeCommandType.RefreshStateAndResume.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TorteTixRuntime.RuntimeCommandType.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TorteTixRuntime.RuntimeCommandType.Suspend.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TorteTixRuntime.RuntimeCommandType.RestartBridetra.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
