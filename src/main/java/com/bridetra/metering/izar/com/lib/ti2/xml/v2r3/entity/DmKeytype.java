/*
 * Enum of key types that Simple XML maps to and from XML text by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmKeytype")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmKeytype {

	NONE, DES, OPTO, AES128, AES192, AES256;
}
