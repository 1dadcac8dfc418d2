/*
 * Maps the XML Encryption CipherReference element, which points by URI at cipher data held
 * elsewhere and may carry a list of transforms.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="CipherReferenceType"&gt;
 *     &lt;sequence&gt;
 *         &lt;element name="Transforms" type="xenc:TransformsType" minOccurs="0"/&gt;
 *     &lt;/sequence&gt;
 *     &lt;attribute name="URI" type="anyURI" use="required"/&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "CipherReferenceType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = "Transforms",attributes={"URI"})
public class CipherReferenceType {

	// Optional; when this is null the Transforms child is omitted.
	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private TransformsType transforms;

	// Required, so reading an element that lacks the URI attribute fails in the serializer instead
	// of leaving this field null.
	@Attribute(name = "URI", required = true)
	private String uri;

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getUri() {
		return uri;
	}

	public void setTransforms(TransformsType transforms) {
		this.transforms = transforms;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
