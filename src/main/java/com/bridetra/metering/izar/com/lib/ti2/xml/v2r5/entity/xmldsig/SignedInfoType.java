/*
 * Binds the signed-info part of an xmldsig signature: a canonicalization method, a signature
 * method and the Reference entries, written in that order, plus an optional Id attribute. All
 * three children are required, so a document lacking any of them fails to read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignedInfoType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "CanonicalizationMethod", "SignatureMethod", "Reference" }, attributes = { "Id" })
public class SignedInfoType {

	@Element(name = "CanonicalizationMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private CanonicalizationMethodType canonicalizationMethod;

	@Attribute(name = "Id", required = false)
	private String id;

	// Inline list: each ReferenceType becomes a sibling Reference element with no wrapping
	// element, and because the list is required, a document without any Reference fails to read.
	@ElementList(name = "Reference", entry = "Reference", inline = true, required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<ReferenceType> reference;

	@Element(name = "SignatureMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignatureMethodType signatureMethod;

	public CanonicalizationMethodType getCanonicalizationMethod() {
		return this.canonicalizationMethod;
	}

	public String getId() {
		return this.id;
	}

	// Lazily creates and keeps an empty list, so the returned list is the one serialized and
	// callers may add references to it directly.
	public List<ReferenceType> getReference() {
		if (this.reference == null) {
			this.reference = new ArrayList<ReferenceType>();
		}
		return this.reference;
	}

	public SignatureMethodType getSignatureMethod() {
		return this.signatureMethod;
	}

	public void setCanonicalizationMethod(CanonicalizationMethodType canonicalizationMethod) {
		this.canonicalizationMethod = canonicalizationMethod;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReference(List<ReferenceType> reference) {
		this.reference = reference;
	}

	public void setSignatureMethod(SignatureMethodType signatureMethod) {
		this.signatureMethod = signatureMethod;
	}

}
