/*
 * Three frame formats, mapped to and from XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmFrameFormat")
@Namespace(reference = "http://www.vendor.example/")
public enum DmFrameFormat {

	A,

	B,

	C;

}
