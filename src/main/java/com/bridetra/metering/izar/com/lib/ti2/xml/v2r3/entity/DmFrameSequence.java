/*
 * Wraps a list of DmFrameData records as a DmFrameSequence XML element whose frame entries appear
 * directly inside it with no list wrapper, because the list is inline.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "frame" })
@Root(name = "DmFrameSequence")
public class DmFrameSequence {

	@ElementList(entry = "frame", inline = true, name = "frame", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmFrameData> frame;

	// Creates and stores an empty list when none exists, so callers never get null and can add
	// frames straight to the returned list; after setFrame(null) the next call starts a fresh
	// empty list.
	public List<DmFrameData> getFrame() {
		if (frame == null) {
			frame = new ArrayList<DmFrameData>();
		}
		return frame;
	}

	public void setFrame(List<DmFrameData> frame) {
		this.frame = frame;
	}
}
