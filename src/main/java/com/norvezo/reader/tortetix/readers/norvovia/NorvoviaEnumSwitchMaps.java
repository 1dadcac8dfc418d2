/*
 * Builds two lookup tables once, when the class is first loaded. Each table turns an enum
 * constant's ordinal into a fixed case number that a switch statement can use. One table covers
 * frame outcomes and the other covers telegram types.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

import com.norvovia.common.enums.TelegramType;

public abstract class NorvoviaEnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized by the enum's current constant count, so every ordinal is a valid
        // index. Slots that are not set stay 0, which matches no case. Example: FrameAdded always
        // maps to 2, whatever its ordinal is.
        int[] outcomeMapping = new int[BackgroundNorvoviaDirectReader.BackgroundNorvoviaFrameOutcome.values().length];
        // Each assignment has its own try block. If a constant is missing at run time, the
        // NoSuchFieldError only leaves that slot at 0 and class initialisation still succeeds.
        try {
            outcomeMapping[BackgroundNorvoviaDirectReader.BackgroundNorvoviaFrameOutcome.Ignored.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            outcomeMapping[BackgroundNorvoviaDirectReader.BackgroundNorvoviaFrameOutcome.FrameAdded.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            outcomeMapping[BackgroundNorvoviaDirectReader.BackgroundNorvoviaFrameOutcome.NeedsSemi.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            outcomeMapping[BackgroundNorvoviaDirectReader.BackgroundNorvoviaFrameOutcome.ReadComplete.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = outcomeMapping;
        // Only BUP and SEMI get case numbers, 1 and 2. Every other telegram type maps to 0.
        int[] telegramMapping = new int[TelegramType.values().length];
        try {
            telegramMapping[TelegramType.BUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            telegramMapping[TelegramType.SEMI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = telegramMapping;
    }
}
