package com.norvezo.reader.tortetix.readers.radian;

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;

/**
 * Lookup table, built once at class initialization, mapping a CommandResponse.ResponseType ordinal
 * to a case number in its own order: InformationResponse 1, AsyncDataResponse 2, SuccessResponse
 * 3, ErrorResponse 4, any other 0. If a constant is missing at runtime, its NoSuchFieldError is
 * caught and its slot stays 0.
 */
public abstract class RadianResponseTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CommandResponse.ResponseType.values().length];
        try {
            mapping[CommandResponse.ResponseType.InformationResponse.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CommandResponse.ResponseType.AsyncDataResponse.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CommandResponse.ResponseType.SuccessResponse.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CommandResponse.ResponseType.ErrorResponse.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
