/*
 * Maps a cipher reference for the Simple XML framework as a mandatory URI attribute plus an
 * optional Transforms child. The child lists the TransformType steps carried by TransformsType.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CipherReferenceType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "URI" }, elements = { "Transforms" })
public class CipherReferenceType {
	@Element(name="Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private TransformsType transforms;

	// Required, so Simple fails the read of an element that lacks the URI attribute instead of
	// leaving this field null.
	@Attribute(name="URI", required = true)
	private String uri;

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getUri() {
		return uri;
	}

	public void setTransforms(TransformsType transform) {
		this.transforms = transform;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
