package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Constants are matched by name in the XML, including the size in each name, so renaming one
 * changes the accepted text.
 */
@Root(name = "DmEnumKeyType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumKeyType {

	/**
	 * RSA 2048 Bit
	 */
	RSA_2048,

	/**
	 * RSA 4096 Bit
	 */
	RSA_4096,

	/**
	 * DSA 1024 Bit
	 */
	DSA_1024,

	/**
	 * DSA 2048 Bit
	 */
	DSA_2048,

	/**
	 * ECDSA 256
	 */
	ECDSA_256,

	/**
	 * ECDSA 384
	 */
	ECDSA_384,

	/**
	 * ECDSA 512
	 */
	ECDSA_512,

	/**
	 * ECIES 256
	 */
	ECIES_256,

	/**
	 * ECIES 384
	 */
	ECIES_384,

	/**
	 * ECIES 512
	 */
	ECIES_512

}
