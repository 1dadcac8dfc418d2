package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * This enum defines the Server types supporting.
 * 
 */
public enum EnumFtpServerType {
	
	/**
	 * These constants carry no numeric code; only their names tell the two server types apart.
	 */
	FTP, SFTP;

}
