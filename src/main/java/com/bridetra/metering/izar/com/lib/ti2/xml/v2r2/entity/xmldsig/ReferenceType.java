/*
 * Describes one xmldsig Reference: the data being signed, named by the URI attribute; the optional
 * transforms applied to it; and the digest algorithm and value that cover the result. Simple XML
 * reads the three attributes and three children, with Transforms held as a TransformsType and
 * DigestMethod as a DigestMethodType. SignedInfoType holds a list of these.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "ReferenceType")
@Order(attributes = { "URI", "Id", "Type" }, elements = { "Transforms",
		"DigestMethod", "DigestValue" })
public class ReferenceType {

	@Attribute(name = "Id", required = false)
	private String id;

	@Attribute(name = "Type", required = false)
	private String type;

	// Optional; null when the document has no Transforms element.
	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private TransformsType transforms;

	@Element(name = "DigestMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private DigestMethodType digestMethod;

	// The digest value is kept as the encoded text from the document; nothing here computes or
	// checks it.
	@Element(name = "DigestValue", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String digestValue;

	@Attribute(name = "URI", required = false)
	private String uri;

	public DigestMethodType getDigestMethod() {
		return digestMethod;
	}

	public String getDigestValue() {
		return digestValue;
	}

	public String getId() {
		return id;
	}

	public TransformsType getTransforms() {
		return transforms;
	}

	public String getType() {
		return type;
	}

	public String getUri() {
		return uri;
	}

	public void setDigestMethod(DigestMethodType digestMethod) {
		this.digestMethod = digestMethod;
	}

	public void setDigestValue(String digestValue) {
		this.digestValue = digestValue;
	}

	public void setId(String id) {
		this.id = id;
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
