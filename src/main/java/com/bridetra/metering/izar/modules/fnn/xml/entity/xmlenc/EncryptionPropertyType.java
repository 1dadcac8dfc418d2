/*
 * Maps one encryption property for the Simple XML framework as an element with no child elements
 * and only two optional attributes, Id and Target. Both are plain strings that stay null when the
 * input omits them.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionPropertyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Id", "Target" }, elements = {})
public class EncryptionPropertyType {
	@Attribute(name="Id", required = false)
	private String id;

	@Attribute(name="Target", required = false)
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
