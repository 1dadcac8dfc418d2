package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * This enum defines the encryption methods for WLAN access points. 
 * 
 */

public enum EnumEncryptionType { 
	
	 /**
      * No passphrase required. 
      */
    OPEN, 
    
	 /**
      * Deprecated, but supported passphrase algorithm. 
      */
    WEP, 
    
	 /**
      * Supported passphrase algorithm. 
      */
    WPA2PSK;
    
    /**
	 * Returns the EnumEncryptionType associated to a specific encryption type as a string.
	 * 
	 * @param type to get as enum
	 * @return EnumEncryptionType associated to the specified type, or OPEN if none matches
	 */

    public static EnumEncryptionType getFromString(String type) {
    	// Matching is exact and case-sensitive against the constant name, so "WPA2PSK" matches but
    	// "wpa2psk" does not.
    	for (EnumEncryptionType e : EnumEncryptionType.values()) {
			if (e.name().equals(type)) {
				return e;
			}
		}
    	// Null, empty or unknown strings fall back to OPEN instead of failing.
    	return OPEN;
	} 
}
