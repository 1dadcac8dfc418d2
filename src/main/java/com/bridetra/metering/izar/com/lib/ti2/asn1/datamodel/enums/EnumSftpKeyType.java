package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * This enum defines the supported SFTP key types.
 * 
 */
@AllArgsConstructor
public enum EnumSftpKeyType {

	/**
     * SSH_RSA keyType.
     */
    SSH_RSA("ssh-rsa"), 
    
    /**
     * SSH_DSS keyType.
     */
    SSH_DSS("ssh-dss"), 
    
    /**
     * Elliptic Curve Algorithms srs key type ECDSA_SHA2_NISTP256.
     */
    ECDSA_SHA2_NISTP256("ecdsa-sha2-nistp256"), 
    
    /**
     * Elliptic Curve Algorithms srs key type ECDSA_SHA2_NISTP384.
     */
    ECDSA_SHA2_NISTP384("ecdsa-sha2-nistp384"), 
    
    /**
     * Elliptic Curve Algorithms srs key type ECDSA_SHA2_NISTP521.
     */
    ECDSA_SHA2_NISTP521("ecdsa-sha2-nistp521");

	/**
	 * Supported srs key type.
	 */
	@Getter private String keyType;
	

	/**
	 * return the key type based on a code  
	 * 
	 * @param keyTypeCode String
	 * @return the keyType based on a code
	 */
	public static EnumSftpKeyType getByCode(final String keyTypeCode) {
		// Compares against the key type string, such as "ssh-rsa", not the constant name, so
		// "SSH_RSA" returns null. A null code also returns null.
		for (EnumSftpKeyType e : EnumSftpKeyType.values()) {
			if (e.getKeyType().equals(keyTypeCode)) {
				return e;
			}
		}
		return null;
	}
	
	/**
	 * Printing a constant gives its key type string, so ECDSA_SHA2_NISTP256 prints
	 * "ecdsa-sha2-nistp256". Use name() for the constant name.
	 */
	@Override
	public final String toString() {
		return keyType;
	}

}
