/*
 * Two direction values, UL and DL, read and written by constant name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDirection")
public enum DmDirection {
	UL,
	DL;
}
