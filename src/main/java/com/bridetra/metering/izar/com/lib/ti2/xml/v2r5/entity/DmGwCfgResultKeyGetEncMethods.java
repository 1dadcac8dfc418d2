/*
 * Maps DmGwCfgResult_Key_GetEncMethods for the Simple XML framework: a name attribute and two
 * repeated child lists, encryption methods and tagged metadata. The list getters create an empty
 * list on the first call when none was read or set, so callers can add to the result directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.EncryptionMethodType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Key_GetEncMethods")
@Order(
		elements = {
			"metaData",
			"encryptionMethods"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultKeyGetEncMethods {

	// Inline means each EncryptionMethodType is its own encryptionMethods element directly under
	// the root, with no wrapping element; with zero entries the field stays null after reading.
	@ElementList(name = "encryptionMethods", entry = "encryptionMethods", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<EncryptionMethodType> encryptionMethods;
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;

	public List<EncryptionMethodType> getEncryptionMethods() {

		// The new empty list is written back to the field, so after one call the field is no
		// longer null and later calls return that same list.
		if (this.encryptionMethods == null)
			this.encryptionMethods = new ArrayList<EncryptionMethodType>();

		return encryptionMethods;
	}
	
	public List<DmTaggedValue> getMetaData() {

		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();

		return metaData;
	}
	
	public String getName() {
		return name;
	}

	public void setEncryptionMethods(List<EncryptionMethodType> encryptionMethods) {
		this.encryptionMethods = encryptionMethods;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
