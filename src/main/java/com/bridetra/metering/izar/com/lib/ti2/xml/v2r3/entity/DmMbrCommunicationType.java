/*
 * Two constants, CONCENTRATOR and METER, mapped to and from XML by name through Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMbrCommunicationType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrCommunicationType {

	CONCENTRATOR, METER;
}
