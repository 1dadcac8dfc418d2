package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.control;

/**
 * Supported features for TI2 Config files
 */
public enum EnumConfigFeature {

	/**
	 * FTP settings
	 */
	TRANSPORT_FTP,

	/**
	 * G5 Transport list
	 */
	TRANSPORT_G5,

	/**
	 * G5Versions
	 */
	G5_VERSIONS,

	/**
	 * G5 Cipher M
	 */
	G5_CIPHER_M,

	/**
	 * G5 Cipher S
	 */
	G5_CIPHER_S,

	/**
	 * G5 Tertiaeres
	 */
	G5_HYTERTIARY,

	/**
	 * G5 Features
	 */
	G5_FEATURES,

	/**
	 * G5 FeatureFlags
	 */
	G5_FFLAGS

}
