/*
 * Maps the XML Encryption EncryptionProperties element: an optional Id attribute plus a run of
 * EncryptionProperty children written directly under this element, with no wrapping list element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="EncryptionPropertiesType"&gt;
 *     &lt;sequence&gt;
 *         &lt;element name="EncryptionProperty" type="xenc:EncryptionPropertyType" maxOccurs="unbounded"/&gt;
 *     &lt;/sequence&gt;
 *     &lt;attribute name="Id" type="ID" use="optional"/&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "EncryptionPropertiesType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { "EncryptionProperty" }, attributes = { "Id" })
public class EncryptionPropertiesType {

	// Inline list, so every entry becomes its own EncryptionProperty element; the annotation marks
	// the list as required.
	@ElementList(entry = "EncryptionProperty", inline = true, name = "EncryptionProperty", required = true)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private List<EncryptionPropertyType> encryptionProperty;

	@Attribute(name = "Id", required = false)
	private String id;

	// Creates an empty list on first access, so this never returns null, even after a null was
	// set. Callers add to the returned list itself, and that list is what gets written.
	public List<EncryptionPropertyType> getEncryptionProperty() {
		if (encryptionProperty == null)
			encryptionProperty = new ArrayList<EncryptionPropertyType>();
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
