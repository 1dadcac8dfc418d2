/*
 * Maps an XML Signature Reference element, with optional URI, Id and Type attributes and the
 * children Transforms, DigestMethod and DigestValue. DigestMethod and DigestValue are required, so
 * reading fails without them, while Transforms may be absent. The digest value is held as text,
 * and nothing here computes it or compares it against the referenced data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "ReferenceType")
@Order(attributes = { "URI", "Id", "Type" }, elements = { "Transforms", "DigestMethod", "DigestValue" })
public class ReferenceType {

	// Null when no Transforms element is present.
	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private TransformsType transforms;

	@Element(name = "DigestMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DigestMethodType digestMethod;

	// Raw element text, not decoded here.
	@Element(name = "DigestValue", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String digestValue;

	@Attribute(name = "Id", required = false)
	private String id;

	// An absent URI, Id or Type attribute reads as null. @Order writes these attributes in the
	// sequence URI, Id, Type.
	@Attribute(name = "URI", required = false)
	private String uri;

	@Attribute(name = "Type", required = false)
	private String type;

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
