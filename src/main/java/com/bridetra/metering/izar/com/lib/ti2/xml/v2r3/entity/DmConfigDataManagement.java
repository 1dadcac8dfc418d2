/*
 * Groups data-management configuration into one optional g4 part and any number of g5 parts,
 * written in that order. The g5 list is inline, so each entry is a repeated "g5" element. Its
 * getter creates an empty list on demand, while g4 may be null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "g4", "g5" })
@Root(name = "DmConfigDataManagement")
public class DmConfigDataManagement {

	// Null when no g4 element was read or set.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "g4", required = false)
	private DmConfigG4DataManagement g4;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "g5", inline = true, name = "g5", required = false)
	private List<DmConfigG5DataManagement> g5;

	public DmConfigG4DataManagement getG4() {
		return g4;
	}

	public List<DmConfigG5DataManagement> getG5() {
		if (g5 == null) {
			g5 = new ArrayList<DmConfigG5DataManagement>();
		}

		return g5;
	}

	public void setG4(DmConfigG4DataManagement g4) {
		this.g4 = g4;
	}

	public void setG5(List<DmConfigG5DataManagement> g5) {
		this.g5 = g5;
	}

}
