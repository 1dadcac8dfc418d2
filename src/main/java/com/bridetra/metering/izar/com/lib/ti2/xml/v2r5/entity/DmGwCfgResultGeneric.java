/*
 * Minimal result type carrying only an optional name attribute and optional inline metaData
 * entries, with no other fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Generic")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData" }, attributes = { "name" })
public class DmGwCfgResultGeneric {

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Creates and keeps an empty list on first use when nothing was read, so callers can add
	// entries without a null check.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
