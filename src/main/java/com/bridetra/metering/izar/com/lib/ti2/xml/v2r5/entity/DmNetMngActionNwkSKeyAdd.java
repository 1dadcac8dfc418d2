/*
 * Maps the DmNetMngAction_NwkSKey_Add element. It needs a deviceId attribute and one nwkSKey
 * element of type DmEnhancedKey, and it takes an optional name and metaData entries. Apart from
 * the root name, its layout matches DmNetMngActionNwkSKeyRemove.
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
@Order(elements = {"metaData", "nwkSKey"}, attributes = {"deviceId", "name"})
@Root(name="DmNetMngAction_NwkSKey_Add")
public class DmNetMngActionNwkSKeyAdd {

	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	// Inline list: each entry is written as a sibling metaData element before nwkSKey.
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name = "name", required = false)
	private String name;
	// Required: reading fails if the element is missing, and writing fails while this field is
	// null.
	@Element(name = "nwkSKey", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmEnhancedKey nwkSKey;
	
	public String getDeviceId() {
		return deviceId;
	}
	// Stores a new empty list on the first call when the field is null, so entries can be added in
	// place.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();
		return metaData;
	}
	public String getName() {
		return name;
	}
	public DmEnhancedKey getNwkSKey() {
		return nwkSKey;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNwkSKey(DmEnhancedKey nwkSKey) {
		this.nwkSKey = nwkSKey;
	}
	
	
}
