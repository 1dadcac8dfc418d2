/*
 * Holds the frames element of DmWMBusCTR as a list of DmWMBusFrame entries. Each entry is written
 * inline as a frame child, with no extra wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusFrameSequence")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "frame" }, attributes = { })
public class DmWMBusFrameSequence
{
	// Optional, so zero frame children are accepted and the field can remain null after reading.
	@ElementList(name = "frame", entry = "frame", required = false, inline = true) @Namespace(reference = "http://www.bridetra-metering.com/") private List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame> frame;

	/**
	 * @return the frame
	 */
	public List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame> getFrame()
	{
		// Null is replaced by an empty list, so callers can iterate or add frames without a null
		// check.
		if(this.frame == null) {
			this.frame = new ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame>();
		}
		return this.frame;
	}

	/**
	 * @param frame the frame to set
	 */
	public void setFrame(List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame> frame)
	{
		this.frame = frame;
	}
}
