/*
 * Names the three uses a key may have: signing, ciphering, or both together.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumKeyUsage")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumKeyUsage {

	SIGN,

	CIPHER,

	CIPHER_SIGN

}
