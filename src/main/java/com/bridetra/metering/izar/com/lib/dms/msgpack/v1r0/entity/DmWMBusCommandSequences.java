/*
 * Serves as the XML root for a list of command sequences. Each sequence is written as its own
 * inline sequence element, with no enclosing list element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"sequence"})
@Root(name = "DmWMBusCommandSequences")
public class DmWMBusCommandSequences {

	@ElementList(entry = "sequence", inline = true, name = "sequence", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmWMBusCommandSequence> sequence;

	/**
	 * @return the sequence
	 */
	public List<DmWMBusCommandSequence> getSequence() {
		// The list is created lazily, so callers can add to the returned list directly. The same
		// instance comes back on later calls until setSequence replaces it.
		if (this.sequence == null) {
			this.sequence = new ArrayList<DmWMBusCommandSequence>();
		}
		return sequence;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(final List<DmWMBusCommandSequence> sequence) {
		this.sequence = sequence;
	}
}
