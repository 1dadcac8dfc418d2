/*
 * Builds two lookup tables, once at class initialization, that turn enum constants into small case
 * numbers indexed by ordinal: one for BackgroundReadSavePolicy and one for
 * BackgroundReadEventType. Each array is sized from values().length, so every constant has a slot,
 * and slots for constants not listed stay 0. Each write is wrapped so that a constant absent from
 * the enum at runtime raises NoSuchFieldError. That error is caught, so the slot stays 0 and class
 * initialization still succeeds.
 */
package com.norvezo.reader.tortetix.orchestration;

import com.norvezo.reader.tortetix.events.BackgroundReadEventType;
import com.norvezo.reader.tortetix.profile.BackgroundReadSavePolicy;

public abstract class BackgroundReadEventMappings {
    /**
     * Indexed by BackgroundReadSavePolicy ordinal: ValidateThenSaveOrPartial yields 1,
     * SaveResponsesDirectly yields 2, and any other constant yields 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by BackgroundReadEventType ordinal; the twelve listed types get 1 through 12 in
     * assignment order, so Failure yields 5, ReadSaved yields 11, and unlisted types yield 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] savePolicyMapping = new int[BackgroundReadSavePolicy.values().length];
        try {
            savePolicyMapping[BackgroundReadSavePolicy.ValidateThenSaveOrPartial.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            savePolicyMapping[BackgroundReadSavePolicy.SaveResponsesDirectly.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = savePolicyMapping;
        int[] eventTypeMapping = new int[BackgroundReadEventType.values().length];
        try {
            eventTypeMapping[BackgroundReadEventType.MeterActivated.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.MeterBatchActivated.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.FrameReceived.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.MeterProgressCleared.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.Failure.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.TerminalFailure.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.PartialReadReceived.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.DriveByReadReceived.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.ValidReadReceived.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.ResponseReceived.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.ReadSaved.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventTypeMapping[BackgroundReadEventType.PartialReadSaved.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = eventTypeMapping;
    }
}
