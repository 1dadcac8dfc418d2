/*
 * Maps a time value as three required attributes on one element, written in the order value, ref,
 * epoch.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmHPTSTime")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "value", "ref", "epoch" })
public class DmHPTSTime {

	@Attribute(name = "epoch", required = true)
	private Integer epoch;

	@Attribute(name = "ref", required = true)
	private Integer ref;

	// Only value is a Long; ref and epoch are Integers, so only value can go beyond the int range.
	@Attribute(name = "value", required = true)
	private Long value;

	public Integer getEpoch() {
		return epoch;
	}

	public Integer getRef() {
		return ref;
	}

	public Long getValue() {
		return value;
	}

	public void setEpoch(Integer epoch) {
		this.epoch = epoch;
	}

	public void setRef(Integer ref) {
		this.ref = ref;
	}

	public void setValue(Long value) {
		this.value = value;
	}

}
