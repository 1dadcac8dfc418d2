/*
 * Describes a retrieval method through two optional unqualified attributes and an optional
 * Transforms child, which in turn holds the list of TransformType entries. All three are plain
 * pass-through fields filled by the Simple XML framework.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RetrievalMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={"URI","Type"},elements={
		"Transforms"
})
public class RetrievalMethodType {

	@Attribute(name = "URI", required = false)
	private String uri;

	@Attribute(name = "Type", required = false)
	private String type;

	// Stays null when the document has no Transforms element, so callers check it before calling
	// getTransform on it.
	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")	
	private TransformsType transforms;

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
