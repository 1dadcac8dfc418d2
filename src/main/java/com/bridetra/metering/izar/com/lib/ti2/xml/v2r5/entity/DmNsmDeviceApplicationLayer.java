/*
 * Maps the DmNsmDevice_ApplicationLayer element, which is used as the appLayer child of
 * DmNsmDevice. It has an optional name attribute, inline metaData entries and an optional keyApp
 * string, and it has no required members.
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

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "keyApp"}, attributes = {"name"})
@Root(name="DmNsmDevice_ApplicationLayer")
public class DmNsmDeviceApplicationLayer {

	// Optional, so a null keyApp leaves the element out. When set, it is written after any
	// metaData entries.
	@Element(name = "keyApp", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String keyApp;
	

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;

	public String getKeyApp() {
		return keyApp;
	}

	// Creates and stores an empty list on the first call when the field is null, so callers can
	// add entries directly.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();		
		return metaData;
	}

	public String getName() {
		return name;
	}

	public void setKeyApp(String keyApp) {
		this.keyApp = keyApp;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}
	

	
}
