/*
 * Two frame handling modes, exchanged as the constant names ONCE and TWICE.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmCoreFrameHandling")
public enum DmCoreFrameHandling {
	ONCE,
	TWICE;
}
