/*
 * Maps a container of encryption properties for the Simple XML framework. It has an optional Id
 * attribute and a list of EncryptionPropertyType entries.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionPropertiesType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Id" }, elements = { "EncryptionProperty" })
public class EncryptionPropertiesType {
	// Inline list, so each EncryptionProperty element sits directly under this element with no
	// wrapper. Simple gathers the entries into this field in document order.
	@ElementList(entry = "EncryptionProperty", inline = true, required = true, name = "EncryptionProperty")
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private List<EncryptionPropertyType> encryptionProperty;

	@Attribute(name="Id", required = false)
	private String id;

	// Creates an empty list on first call when none was set or parsed, so callers can add entries
	// straight to the returned list. After setEncryptionProperty(null), the next call creates a
	// fresh empty list again.
	public List<EncryptionPropertyType> getEncryptionProperty() {
		if (encryptionProperty == null) {
			encryptionProperty = new ArrayList<EncryptionPropertyType>();
		}
		return encryptionProperty;
	}

	public String getId() {
		return id;
	}

	public void setEncryptionProperty(List<EncryptionPropertyType> encryptionProperty) {
		this.encryptionProperty = encryptionProperty;
	}

	public void setId(String id) {
		this.id = id;
	}

}
