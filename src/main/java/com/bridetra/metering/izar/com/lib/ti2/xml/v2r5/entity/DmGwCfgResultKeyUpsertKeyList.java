/*
 * Maps DmGwCfgResult_Key_UpsertKeyList for the Simple XML framework: a name attribute, optional
 * metaData entries, then a required keyListSize, written in that element order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Key_UpsertKeyList")
@Order(
		elements = {
			"metaData",
			"keyListSize"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultKeyUpsertKeyList {
	
	// Must be present on read or deserialization fails; the getter returns the boxed Integer, so
	// unboxing it before it is read or set throws NullPointerException.
	@Element(name = "keyListSize", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer keyListSize;
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	public Integer getKeyListSize() {
		return keyListSize;
	}

	public List<DmTaggedValue> getMetaData() {
		
		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();
		
		return metaData;
	}
	
	public String getName() {
		return name;
	}

	public void setKeyListSize(Integer keyListSize) {
		this.keyListSize = keyListSize;
	}
	
	// Keeps the given list by reference; setting null makes the next getMetaData call create a
	// fresh empty list.
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
