/*
 * Maps a DmTracingLog element that groups a sequence of DmWMBusFrame entries under one
 * transaction. mode, seqNbr and transactionId are required attributes, and the frames are written
 * inline as repeated frame elements. getFrame creates the list on first access, so frames can be
 * appended directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTracingLog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "frame" }, attributes = { "mode", "seqNbr", "transactionId" })
public class DmTracingLog {

	// Inline means each frame appears directly under DmTracingLog, in list order, with no wrapping
	// element.
	@ElementList(name = "frame", entry = "frame", required = true, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmWMBusFrame> frame;
	@Attribute(name = "mode", required = true)
	private DmRadioModeSelection mode;
	@Attribute(name = "seqNbr", required = true)
	private Integer seqNbr;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	// Returns the stored list itself, creating it if it is null, so any additions are serialized.
	public List<DmWMBusFrame> getFrame() {
		if (frame == null) {
			frame = new ArrayList<>();
		}
		return frame;
	}

	public DmRadioModeSelection getMode() {
		return mode;
	}

	public Integer getSeqNbr() {
		return seqNbr;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setFrame(final List<DmWMBusFrame> value) {
		frame = value;
	}

	public void setMode(final DmRadioModeSelection value) {
		mode = value;
	}

	public void setSeqNbr(final Integer value) {
		seqNbr = value;
	}

	public void setTransactionId(final String value) {
		transactionId = value;
	}

}
