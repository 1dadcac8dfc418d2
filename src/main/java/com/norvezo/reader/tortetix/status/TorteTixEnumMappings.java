/*
 * Builds four lookup tables, once, when the class is initialized, and each table is indexed by an
 * enum's ordinal. Each listed constant gets a case number from 1 upward, in the order written
 * here, and the constants are not sorted by ordinal. Any ordinal not listed keeps the default 0.
 * Each store sits in its own try, so if a constant is missing at run time only that entry stays 0,
 * and initialization still completes.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.domain.system.TorteTixErrorType;
import com.norvezo.domain.system.TorteTixStatus;
import com.norvezo.domain.system.BlockingOperationType;

public abstract class TorteTixEnumMappings {
    /**
     * Indexed by TorteTixStatus ordinal: Paused is 1 through Suspended at 5.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by BlockingOperationType ordinal: RadioRead is 1 through LeakMonitor at 7.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by TorteTixTransponderDisplayStatus ordinal: Connecting is 1 through NotRunning at
     * 7.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * Indexed by TorteTixErrorType ordinal: RadianPollRequestBuildFailed is 1 through
     * DriveByReadSaveFailed at 22.
     */
    public static final int[] $EnumSwitchMapping$3;

    static {
        // The table is sized by values().length, so every ordinal of the enum is a valid index.
        // For example, Resuming stores 3 at its own ordinal, whatever that ordinal is.
        int[] iArr = new int[TorteTixStatus.values().length];
        try {
            iArr[TorteTixStatus.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TorteTixStatus.Pausing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TorteTixStatus.Resuming.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TorteTixStatus.Resumed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TorteTixStatus.Suspended.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The static field is assigned only after every entry has been tried.
        $EnumSwitchMapping$0 = iArr;
        // Operation types are numbered in the written order, so MeterConfiguration gets 3 and
        // NfcFieldTool gets 6.
        int[] iArr1 = new int[BlockingOperationType.values().length];
        try {
            iArr1[BlockingOperationType.RadioRead.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.GroupRead.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.MeterConfiguration.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.HardwareChange.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.RfctTool.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.NfcFieldTool.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr1[BlockingOperationType.LeakMonitor.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = iArr1;
        // This display-status enum belongs to this package, so no import is needed.
        // MissingTransponder gets 4 and Restarting gets 6.
        int[] iArr2 = new int[TorteTixTransponderDisplayStatus.values().length];
        try {
            iArr2[TorteTixTransponderDisplayStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.MissingTransponder.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.Running.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.Restarting.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TorteTixTransponderDisplayStatus.NotRunning.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = iArr2;
        // The error types get 1 to 22 in the written order. For example, MissingEncryptionKey is
        // 17 and ReadSaveFailed is 20.
        int[] iArr3 = new int[TorteTixErrorType.values().length];
        try {
            iArr3[TorteTixErrorType.RadianPollRequestBuildFailed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.RadianPollFailed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.RadianMeterDidNotRespond.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.RadianResponseHandlingFailed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.Master5ReadFailed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.Master5ReadUndecodable.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.Master5EncryptedReadUndecodable.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.BridetraReadFailed.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.BridetraReadUndecodable.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.MichaelRacReadFailed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.MichaelRacReadUndecodable.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.MichaelRacEncryptedReadUndecodable.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.HomeriderReadFailed.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.HomeriderReadUndecodable.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.NorvoviaReadFailed.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.NorvoviaReadUndecodable.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.MissingEncryptionKey.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.SyviVikParametersUnavailable.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.ReadValidationFailed.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.ReadSaveFailed.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.PartialReadSaveFailed.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[TorteTixErrorType.DriveByReadSaveFailed.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        // The last table is assigned only after all 22 stores have been tried.
        $EnumSwitchMapping$3 = iArr3;
    }
}
