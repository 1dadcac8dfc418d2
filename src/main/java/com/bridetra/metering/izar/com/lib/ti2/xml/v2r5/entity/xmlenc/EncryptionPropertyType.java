package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="EncryptionPropertyType" mixed="true"&gt;
 *     &lt;choice maxOccurs="unbounded"&gt;
 *         &lt;any namespace="##other" processContents="lax"/&gt;
 *     &lt;/choice&gt;
 *     &lt;attribute name="Target" type="anyURI" use="optional"/&gt;
 *     &lt;attribute name="Id" type="ID" use="optional"/&gt;
 *     &lt;anyAttribute namespace="http://www.w3.org/XML/1998/namespace"/&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "EncryptionPropertyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { }, attributes = { "Id", "Target" })
// FIXME: <any namespace="##other" processContents="lax"/> is missing...
public class EncryptionPropertyType {

	// Both attributes are optional, so both getters may return null.
	@Attribute(name = "Id", required = false)
	private String id;

	// Target is an anyURI kept as plain text; no URI parsing or resolution happens here.
	@Attribute(name = "Target", required = false)
	private String target;

	public String getId() {
		return id;
	}

	public String getTarget() {
		return target;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
