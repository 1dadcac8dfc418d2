/*
 * Lists the four values that the type attribute of DmKey can take.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DmKeytype")
@Namespace(reference="http://www.bridetra-metering.com/")
public enum DmKeytype {
	NONE,
	DES,
	OPTO,
	AES128
}
