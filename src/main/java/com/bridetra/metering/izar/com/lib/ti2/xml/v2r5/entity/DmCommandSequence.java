/*
 * Maps a DmCommandSequence element to a list of DmCommandPayload entries, each written inline as a
 * dlFrame element directly under the root. Entries are read and written in list order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = "dlFrame")
@Root(name = "DmCommandSequence")
public class DmCommandSequence {

	// Unlike the lists in DmChannelStatistics, this one is marked required, so a document with no
	// dlFrame element is rejected on read.
	@ElementList(entry = "dlFrame", inline = true, name = "dlFrame", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmCommandPayload> dlFrame;

	// Creates and keeps an empty list when the field is null, so callers can append frames
	// directly to the returned list.
	public List<DmCommandPayload> getDlFrame() {
		if (dlFrame == null) {
			dlFrame = new ArrayList<>();
		}
		return dlFrame;
	}

	public void setDlFrame(List<DmCommandPayload> dlFrame) {
		this.dlFrame = dlFrame;
	}

}
