package com.norvovia.common.enums;

import java.util.HashSet;
import java.util.Set;

/**
 * These flags are bitwise values that are used to describe different attributes of a MeterUnit
 */
public enum UnitFlags {
    
    /**
     * Each flag is a single bit within one byte, so flags combine by OR without overlap.
     */
    KILO_LITER(0x01),
    RESERVED(0x02),
    LITER_PER_SECOND(0x10);
    
    private int value;

    private UnitFlags(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    /**
     * Takes a set of UnitFlags, and converts them to a byte value representing the flags present in the set
     */
    public static byte getUnitExtraFlagsByteValue(Set<UnitFlags> unitFlags) {
        // A null or empty set yields 0.
        int bitMask = 0;
        
        if (unitFlags != null && !unitFlags.isEmpty() ) {
            for (UnitFlags flag : unitFlags) {
                bitMask = bitMask | flag.getValue();
            }
        }
        
        // The cast keeps the low 8 bits. For example, KILO_LITER with LITER_PER_SECOND gives 0x11.
        return (byte) bitMask;
    }
    
    /**
     * This method takes a integer that represents a set of UnitFlags as a bitmask, and returns
     * a set of UnitFlags that represents the flags in that integer.  Bits without a flag of
     * their own are represented with the RESERVED flag.
     */
    public static Set<UnitFlags> parseUnitExtraFlagsFromByteValue(int flagsByteValue) {
        
        // The result is a new set for each call. Bits above the low byte are ignored.
        Set<UnitFlags> unitFlags = new HashSet<UnitFlags>();
        
        for (UnitFlags flag : UnitFlags.values()) {

            if ((flag.getValue() & flagsByteValue) != 0) {
                unitFlags.add(flag);
            }
            
        }
        
        // Any bit other than KILO_LITER and LITER_PER_SECOND counts as reserved
        if ((flagsByteValue & 0xee) > 0) {
            // Example: 0x03 gives KILO_LITER and RESERVED; 0x11 gives KILO_LITER and
            // LITER_PER_SECOND.
            unitFlags.add(UnitFlags.RESERVED);
        }
        
        return unitFlags;
    }
    
}
