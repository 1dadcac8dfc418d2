/*
 * Holds the radio filter types as a list bound to XML. The getter creates the list on first use,
 * so callers can add entries straight away.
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
@Root(name="DmRadioFilterTypes")
public class DmRadioFilterTypes {

	// Inline list: each filter type is its own type element under the root, with no wrapper. It is
	// optional, so reading a document with none leaves the field null.
	@ElementList(name="type", entry="type", required=false, inline=true)
	@Namespace(reference="http://www.vendor.example/")
	private List<DmRadioFilterType> type;

	// Lazily stores an empty list, so repeated calls share one list and never return null.
	public List<DmRadioFilterType> getType() {
		if(type == null) {
			type = new ArrayList<DmRadioFilterType>();
		}
		return type;
	}

	public void setType(List<DmRadioFilterType> type) {
		this.type = type;
	}

}
