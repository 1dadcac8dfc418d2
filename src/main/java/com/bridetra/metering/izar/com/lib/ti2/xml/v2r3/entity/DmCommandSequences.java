/*
 * Maps the DmCommandSequences element, a container whose children are DmCommandSequence entries
 * written inline as repeated "sequence" elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "sequence" })
@Root(name = "DmCommandSequences")
public class DmCommandSequences {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "sequence", entry = "sequence", inline = true, required = true)
	private List<DmCommandSequence> sequence;

	// On first call, creates and stores an empty list if none was set or read, so callers can add
	// sequences without a null check.
	public List<DmCommandSequence> getSequence() {
		if( sequence == null){
			sequence = new ArrayList<DmCommandSequence>();
		}
		
		return sequence;
	}

	public void setSequence(List<DmCommandSequence> sequence) {
		this.sequence = sequence;
	}

}
