/*
 * Maps the integer codes 0 to 2 to temperature units, and parseValue turns a code back into its
 * unit.
 */
package com.norvovia.common.enums;

public enum TemperatureUnit {

    NOT_AVAILABLE(0),
    CELSIUS(1),
    FAHRENHEIT(2);
    
    private final int value;
    
    private TemperatureUnit(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    public static TemperatureUnit parseValue(Integer temperatureValue) {
        
        for (TemperatureUnit temperatureUnit : TemperatureUnit.values()) {
            
            // temperatureValue is unboxed here, so a null argument throws NullPointerException.
            if (temperatureValue == temperatureUnit.getValue()) {
                return temperatureUnit;
            }
            
        }
        
        // Any other code, for example 3, throws.
        throw new IllegalArgumentException("unknown bit selector parameter");
        
    } 
    
}
