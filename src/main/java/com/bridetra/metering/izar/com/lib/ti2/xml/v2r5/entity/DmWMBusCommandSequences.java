/*
 * Wraps the sequences element of DmWMBusCTO. Its sequence children are placed inline, and each
 * maps to a DmWMBusCommandSequence in document order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCommandSequences")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "sequence" }, attributes = { })
public class DmWMBusCommandSequences
{
	// Required, so at least one sequence child must be present when reading.
	@ElementList(name = "sequence", entry = "sequence", required = true, inline = true) @Namespace(reference = "http://www.bridetra-metering.com/") private List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence> sequence;

	/**
	 * @return the sequence
	 */
	public List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence> getSequence()
	{
		// After setSequence(null), the next call installs a fresh empty list rather than returning
		// null.
		if(this.sequence == null) {
			this.sequence = new ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence>();
		}
		return this.sequence;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence> sequence)
	{
		this.sequence = sequence;
	}
}
