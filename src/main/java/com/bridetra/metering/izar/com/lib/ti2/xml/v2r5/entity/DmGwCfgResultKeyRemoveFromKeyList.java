/*
 * Maps DmGwCfgResult_Key_RemoveFromKeyList, a named result giving a key list size plus optional
 * tagged metadata, for the Simple XML framework.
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
@Root(name = "DmGwCfgResult_Key_RemoveFromKeyList")
@Order(
		elements = {
			"metaData",
			"keyListSize"
		}, 
		attributes = {
			"name"
		}
)
public class DmGwCfgResultKeyRemoveFromKeyList {
	
	// Required: reading input without a keyListSize element makes deserialization fail rather than
	// leaving null; as an Integer it can still be null on an object built in code.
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
		
		// Lazily creates and keeps an empty list, so callers can append metadata without a null
		// check.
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
	
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
