/*
 * Builds three lookups once at class initialization, each indexed by an enum constant's ordinal
 * and giving the branch number used by switches on the status screen.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.domain.system.TorteTixMode;
import com.norvezo.domain.system.TorteTixStatus;

// Ordinal-to-branch tables for switches over the reading mode, reading status and transponder display status.
public abstract class StatusScreenWhenMappings {
    /**
     * Reading mode table: BravaRix is 1, DriveBy is 2, and any other TorteTixMode stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Reading status table: Paused 1, Pausing 2, Resuming 3, Resumed 4.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Transponder display table: Connecting 1 through NotRunning 5, in the order assigned below.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each array is sized to its enum's constant count so every ordinal indexes within bounds;
        // a constant missing at run time throws NoSuchFieldError, which its catch swallows,
        // leaving that slot 0 while the other entries are still set.
        int[] modeMapping = new int[TorteTixMode.values().length];
        try {
            modeMapping[TorteTixMode.BravaRix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMapping[TorteTixMode.DriveBy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modeMapping;
        int[] statusMapping = new int[TorteTixStatus.values().length];
        try {
            statusMapping[TorteTixStatus.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixStatus.Pausing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixStatus.Resuming.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixStatus.Resumed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = statusMapping;
        int[] displayMapping = new int[TorteTixTransponderDisplayStatus.values().length];
        try {
            displayMapping[TorteTixTransponderDisplayStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayMapping[TorteTixTransponderDisplayStatus.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displayMapping[TorteTixTransponderDisplayStatus.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            displayMapping[TorteTixTransponderDisplayStatus.Running.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            displayMapping[TorteTixTransponderDisplayStatus.NotRunning.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = displayMapping;
    }
}
