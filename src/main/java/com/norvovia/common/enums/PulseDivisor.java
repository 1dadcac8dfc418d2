package com.norvovia.common.enums;

import com.norvovia.common.exceptions.InvalidParameterException;

/**
 * Each constant's divisor is 10 raised to its code, so codes 0 to 3 give divisors 1, 10, 100 and
 * 1000.
 */
public enum PulseDivisor {

    PULSE_DIVISOR_ZERO(0, 1),
    
    PULSE_DIVISOR_ONE(1, 10),
    
    PULSE_DIVISOR_TWO(2, 100),
    
    PULSE_DIVISOR_THREE(3, 1000);
    
    private final int value;
    private final int divisor;
    
    private PulseDivisor(int value, int divisor) {
        this.value = value;
        this.divisor = divisor;
    }
    
    public final int getDivisor() {
        return divisor;
    }

    public final int getValue() {
        return value;
    }
    
    /**
     * Parses a pulse divisor parameter value, and if that value corresponds to one of the enum
     * values, then it returns the corresponding enum value, other wise it throws an 
     * InvalidParameterException
     */
    public static PulseDivisor parseValue(int value) {
        
        // Codes are matched by linear scan. Any code outside 0 to 3 falls through to the
        // exception, never to a default.
        for (PulseDivisor pulseDivisor : PulseDivisor.values()) {
            
            if (value == pulseDivisor.getValue()) {
                return pulseDivisor;
            }
            
        }
        
        throw new InvalidParameterException("unknown pulse divisor parameter");
        
    }
    
}
