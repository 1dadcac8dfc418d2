/*
 * Converts and validates pulse values through the PulseWeight lookup, after ruling out ranges that
 * isValidPulseValue treats as invalid.
 */
package com.norvezo.common.utils;

import com.norvezo.common.masters.rfmaster.enums.PulseWeight;

import java.math.BigDecimal;

public class PulseWeightHelper {

    private static final int USER_SPECIFIC_MIN_VALUE = 0;
    private static final int USER_SPECIFIC_MAX_VALUE = 7;

    private static final int PULSE_ENHANCED_RESERVED_RANGE_MIN = 200;
    private static final int PULSE_ENHANCED_RESERVED_RANGE_MAX = 229;

    private static final int MAX_PULSE_VALUE = 255;

    /**
     * Returns null both for null input and for a value PulseWeight does not map, so callers cannot
     * tell the two cases apart.
     */
    public static BigDecimal getPulseDivisorFromPulseValue(Integer pulseValue) {

        if(pulseValue == null) {
            return null;
        }

        PulseWeight pulseWeight = PulseWeight.fromPulseValue(pulseValue);

        if (pulseWeight != null) {
            return pulseWeight.getValue();
        }

        return null;
    }

    /**
     * Rejects in order: null, the user-specific range 0 to 7, the reserved range 200 to 229,
     * anything above 255, then any value PulseWeight.fromPulseValue does not map. Example: 5 and
     * 210 fail on the range checks before any lookup, and 300 fails on the maximum.
     */
    public static boolean isValidPulseValue(Integer pulseValue) {

        if(pulseValue == null) {
            return false;
        }

        if(pulseValueInUserSpecificRange(pulseValue)) {
            return false;
        }

        if(pulseValueInPulseEnhancedReservedRange(pulseValue)) {
            return false;
        }

        if(pulseValue > MAX_PULSE_VALUE) {
            return false;
        }

        PulseWeight pulseWeight = PulseWeight.fromPulseValue(pulseValue);

        if (pulseWeight == null) {
            return false;
        }

        return true;
    }

    private static boolean pulseValueInUserSpecificRange(Integer pulseValue) {
        return (pulseValue >= USER_SPECIFIC_MIN_VALUE && pulseValue <= USER_SPECIFIC_MAX_VALUE);
    }

    /**
     * Takes an int, so passing a null Integer throws NullPointerException on unboxing;
     * isValidPulseValue checks for null before calling it.
     */
    public static boolean pulseValueInPulseEnhancedReservedRange(int pulseValue) {
        return (pulseValue >= PULSE_ENHANCED_RESERVED_RANGE_MIN && pulseValue <= PULSE_ENHANCED_RESERVED_RANGE_MAX);
    }
}
