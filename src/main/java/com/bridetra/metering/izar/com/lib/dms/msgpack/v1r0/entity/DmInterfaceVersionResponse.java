/*
 * Maps a version pair as two required attributes, major then minor. Both are boxed Integers, so
 * either stays null until it is set, and no way to compare versions is given here.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmInterfaceVersionResponse")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "major", "minor" })
public class DmInterfaceVersionResponse {

	@Attribute(name = "major", required = true)
	private Integer major;

	@Attribute(name = "minor", required = true)
	private Integer minor;

	public Integer getMajor() {
		return major;
	}

	public Integer getMinor() {
		return minor;
	}

	public void setMajor(Integer value) {
		this.major = value;
	}

	public void setMinor(Integer value) {
		this.minor = value;
	}

}
