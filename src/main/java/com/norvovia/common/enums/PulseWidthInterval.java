/*
 * Maps the numeric pulse-width parameter codes 0 to 15 to pulse widths in milliseconds. parseValue
 * turns a received code back into its constant, and isInTestMode marks codes above 8 as the test
 * entries.
 */
package com.norvovia.common.enums;

import com.norvovia.common.exceptions.InvalidParameterException;

public enum PulseWidthInterval {

    INTERVAL_1_MS(0, 1),
    INTERVAL_2_MS(1, 2),
    INTERVAL_5_MS(2, 5),
    INTERVAL_10_MS(3, 10),
    INTERVAL_20_MS(4, 20),
    INTERVAL_50_MS(5, 50),
    INTERVAL_100_MS(6, 100),
    INTERVAL_200_MS(7, 200),
    INTERVAL_500_MS(8, 500),
    /**
     * This is the only width that is not a whole number, which is why width is a float.
     */
    TEST_INTERVAL_1_5_MS(9, 1.5f),
    TEST_INTERVAL_5_MS(10, 5.0f),
    TEST_INTERVAL_10_MS(11, 10.0f),
    TEST_INTERVAL_20_MS(12, 20.0f),
    TEST_INTERVAL_50_MS(13, 50.0f),
    TEST_INTERVAL_200_MS(14, 200.0f),
    TEST_INTERVAL_500_MS(15, 500.0f);
    
    private final int value;
    private final float width;
    
    private PulseWidthInterval(int value, float width) {
        this.value = value;
        this.width = width;
    }
    
    public final int getValue() {
        return value;
    }

    public final float getWidth() {
        return width;
    }

    
    /**
     * Parses a pulse width parameter value, and if that value corresponds to one of the enum values,
     * then it returns the corresponding enum value, other wise it throws an InvalidParameterException
     */
    public static PulseWidthInterval parseValue(int value) {
        
        // Searches the constants in order and returns the first whose code matches.
        for (PulseWidthInterval pulseWidthInterval : PulseWidthInterval.values()) {
            
            if (value == pulseWidthInterval.getValue()) {
                return pulseWidthInterval;
            }
            
        }
        
        // Any code outside 0 to 15, for example 16 or -1, ends here.
        throw new InvalidParameterException("unknown pulse width parameter");
        
    }
    
    public final boolean isInTestMode() {
        
        // For example, TEST_INTERVAL_5_MS has code 10 and returns true, while INTERVAL_500_MS has
        // code 8 and returns false.
        return value > 8;
        
    }
    
}
