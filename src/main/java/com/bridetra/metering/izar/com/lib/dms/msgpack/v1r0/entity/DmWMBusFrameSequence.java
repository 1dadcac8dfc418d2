/*
 * Serves as the root XML element for zero or more wireless M-Bus frames, written as inline frame
 * elements in the vendor namespace.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"frame"})
@Root(name = "DmWMBusFrameSequence")
public class DmWMBusFrameSequence {

	// This list is optional, unlike the command lists, so a sequence with no frames still parses.
	// The getter then supplies an empty list.
	@ElementList(entry = "frame", inline = true, name = "frame", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmWMBusFrame> frame;

	/**
	 * @return the frame
	 */
	public List<DmWMBusFrame> getFrame() {
		if (this.frame == null) {
			this.frame = new ArrayList<DmWMBusFrame>();
		}
		return this.frame;
	}

	/**
	 * @param frame the frame to set
	 */
	public void setFrame(final List<DmWMBusFrame> frame) {
		this.frame = frame;
	}
}
