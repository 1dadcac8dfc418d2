/*
 * Builds a table from ReaderRecoveryMode ordinals to fixed case numbers 1 to 6, so a switch over a
 * recovery mode can branch on stable integers whatever the enum's declaration order.
 */
package app.reader.recovery;

import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode;

public abstract class RecoveryModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's runtime constant count; a constant missing at runtime raises
        // NoSuchFieldError, which is swallowed, leaving its slot at 0 so it matches no case.
        int[] iArr = new int[ReaderRecoveryMode.values().length];
        try {
            iArr[ReaderRecoveryMode.ReconnectBluetooth.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ReaderRecoveryMode.ReconnectDriverBinding.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ReaderRecoveryMode.SendStopReadCommand.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ReaderRecoveryMode.Ignore.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ReaderRecoveryMode.Retry.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ReaderRecoveryMode.AbortCommand.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
