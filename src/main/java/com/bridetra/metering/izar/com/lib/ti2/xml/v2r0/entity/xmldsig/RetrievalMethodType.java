/*
 * Maps an XML Signature RetrievalMethod element: optional URI and Type attributes and an optional
 * Transforms child, which uses the same TransformsType as ReferenceType. Nothing here is required,
 * so an empty RetrievalMethod element reads with all three fields null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "RetrievalMethodType")
@Order(attributes = { "URI", "Type" }, elements = { "Transforms" })
public class RetrievalMethodType {

	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private TransformsType transforms;

	// Attributes are written as URI and then Type, per @Order, and an absent one is left out.
	@Attribute(name = "URI", required = false)
	private String uri;

	@Attribute(name = "Type", required = false)
	private String type;

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getType() {
		return type;
	}

	public String getUri() {
		return uri;
	}

	public void setTransforms(TransformsType transforms) {
		this.transforms = transforms;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
