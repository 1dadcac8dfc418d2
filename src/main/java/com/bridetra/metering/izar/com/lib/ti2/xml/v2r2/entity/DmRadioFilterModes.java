/*
 * Holds the radio filter modes as a list bound to XML through the Simple XML framework. The getter
 * creates the list on first use, so callers can add entries without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"type"}, attributes={})
@Root(name="DmRadioFilterModes")
public class DmRadioFilterModes {

	// Inline list: each mode is its own type element directly under the root, with no wrapping
	// element. Because it is optional, a document with no entries leaves this field null until the
	// getter runs.
	@ElementList(name="type", entry="type", required=false, inline=true)
	@Namespace(reference="http://www.vendor.example/")
	private List<DmRadioFilterMode> type;

	// Lazily creates an empty list and keeps it, so later calls return the same list and additions
	// stick. Passing null to the setter brings back this lazy case.
	public List<DmRadioFilterMode> getType() {
		if(type == null) {
			type = new ArrayList<DmRadioFilterMode>();
		}
		return type;
	}

	public void setType(List<DmRadioFilterMode> type) {
		this.type = type;
	}

}
