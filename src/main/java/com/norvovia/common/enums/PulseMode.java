package com.norvovia.common.enums;

import com.norvovia.common.exceptions.InvalidParameterException;

/**
 * The code sent for a mode is its own value, 0 to 3. DEACTIVATED is code 0.
 */
public enum PulseMode {

    DEACTIVATED(0),
    BALANCED(1),
    FORWARD_AND_REVERSE_CHANNELS(2),
    PULSES_AND_DIRECTION_CHANNELS(3);
    
    private final int value;
    
    private PulseMode(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    /**
     * Parses a pulse mode value, and if that value corresponds to one of the enum values, 
     * then it returns the corresponding enum value, other wise it throws an InvalidParameterException
     */
    public static PulseMode parseValue(int value) {
        
        // Any code not listed throws instead of mapping to DEACTIVATED.
        for (PulseMode pulseMode : PulseMode.values()) {
            
            if (value == pulseMode.getValue()) {
                return pulseMode;
            }
            
        }
        
        throw new InvalidParameterException("unknown pulse mode parameter");
    }
    
}
