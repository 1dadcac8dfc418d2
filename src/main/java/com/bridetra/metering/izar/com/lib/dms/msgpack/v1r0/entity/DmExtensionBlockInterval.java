/*
 * Two interval settings, written and read by their exact constant names.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmExtensionBlockInterval")
@Namespace(reference = "http://www.vendor.example/")
public enum DmExtensionBlockInterval {

	LONG,

	SHORT;

}
