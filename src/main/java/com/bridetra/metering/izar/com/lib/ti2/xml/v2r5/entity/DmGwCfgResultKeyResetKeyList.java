/*
 * Maps DmGwCfgResult_Key_ResetKeyList, which carries only a name attribute and optional repeated
 * metaData entries, for the Simple XML framework.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Key_ResetKeyList")
@Order(
		elements = {
			"metaData"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultKeyResetKeyList {

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;

	// Optional attribute on the root element; if it is absent on read it stays null, and a null
	// value is left out on writing.
	@Attribute(name = "name", required = false)
	private String name;

	public List<DmTaggedValue> getMetaData() {
		
		// Creates the empty list once and keeps it, so the list returned is the one that gets
		// serialized.
		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();
		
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
