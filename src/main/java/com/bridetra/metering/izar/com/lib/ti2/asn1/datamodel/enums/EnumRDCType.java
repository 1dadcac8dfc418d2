package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.Getter;

/**
 * Defines all types of RDCs available in the RDC protocol.
 * 
 */

@Getter
public enum EnumRDCType {
	
    /** Network interface via LAN. */
    LAN(32), 
    
    /** Network interface via cellular network (UMTS/3G/4G). */
    UMTS(33), 
    
    /** Network interface via WLAN connection. */
    WLAN(34), 

    /** RDC type with value 35. */
    RDC_P2_STEP1(35);
    


    /** The number value(integer). */
    private final int number;

    /**
	 * Returns the EnumRDCType associated to a specific number.
	 * 
	 * @param number to get enum item for
	 * @return EnumRDCType associated to the specified number or null
	 */
    public static EnumRDCType getByNumber(final int number) {

        // Codes start at 32, not 0, so they are not ordinals and lookup must use the stored
        // number. Unknown numbers, such as 0 or 36, return null.
        for (EnumRDCType item : EnumRDCType.values()) {
            if (number == item.number) {
                return item;
            }
        }
        return null;
    }

    /**
     * Create a new instance of the enumeration item.
     * 
     * @param number of the enum item
     */
    EnumRDCType(final int number) {
        this.number = number;
    }
}
