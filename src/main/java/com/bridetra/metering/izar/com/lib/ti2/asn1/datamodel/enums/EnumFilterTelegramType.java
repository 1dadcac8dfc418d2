package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Enumeration for available telegram types.
 * 
 * They can be used for general filter dimensions.
 * 
 */
@Getter
@AllArgsConstructor
public enum EnumFilterTelegramType {

    /**
     * Radio 3 telegrams.
     */
    R3(0),
    
    /**
     * Radio 4 telegrams.
     */
    R4(1);
	
    /**
     * Numeric code of the telegram type: 0 for R3, 1 for R4.
     */
    private int value;

}
