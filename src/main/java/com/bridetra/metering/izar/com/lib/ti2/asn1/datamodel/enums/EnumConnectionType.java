package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * This enum defines the connections supported by gateway devices. 
 * 
 */
@Getter
@AllArgsConstructor
public enum EnumConnectionType {

	/**
     * FTP.
     */
    FTP(0),
    
	/**
     * SFTP.
     */
    SFTP(1),
    
    /**
     * Message broker for PROD mode. 
     */
    PROD_MESSAGE_BROKER(2),
    
    /**
     * Message broker for MNG mode. 
     */
    MNG_MESSAGE_BROKER(3);

    private final int number;

     /**
     * Return the enum element represented by a number.
     * 
     * @param number of the element
     * @return the matching element or null
     */
	public static EnumConnectionType getByNumber(int number) {
        // Constant numbers are unique, so at most one element matches.
        for (EnumConnectionType item : EnumConnectionType.values()) {
            if (number == item.number) {
                return item;
            }
        }
        // Unknown numbers yield null, not an exception, so callers must check the result.
        return null;
	}
    

}
