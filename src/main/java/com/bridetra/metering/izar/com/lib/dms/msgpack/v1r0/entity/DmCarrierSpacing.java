/*
 * Constants travel by their names, so an unknown name in the XML cannot be read and a rename
 * alters the text on the wire.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration of possible carrier spacing settings
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmCarrierSpacing")
public enum DmCarrierSpacing {

	NARROW,
	STANDARD,
	MEDIUM,
	EXTENDED,
	WIDE

}
