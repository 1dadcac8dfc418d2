/*
 * Holds the signed-info block of an XML signature: the canonicalization method, the signature
 * method and the references, all three required when the Simple XML framework reads it. Elements
 * are written in the given Order, CanonicalizationMethod first and the Reference entries last,
 * while the optional Id is an attribute. SignatureType carries one instance as its SignedInfo
 * element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Id" }, elements = { "CanonicalizationMethod", "SignatureMethod", "Reference" })
@Root(name = "SignedInfoType")
public class SignedInfoType {
	@Element(name = "CanonicalizationMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private CanonicalizationMethodType canonicalizationMethod;

	@Attribute(name = "Id", required = false)
	private String id;

	// Inline and required: Reference elements sit directly under SignedInfo with no wrapper, and
	// reading fails if there are none.
	@ElementList(entry = "Reference", inline = true, name = "Reference", required = true)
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

	// Lazily creates an empty list so callers can append references without a null check; this
	// also replaces a null set through setReference.
	public List<ReferenceType> getReference() {
		if (this.reference == null) {
			this.reference = new ArrayList<>();
		}
		return this.reference;
	}

	public SignatureMethodType getSignatureMethod() {
		return this.signatureMethod;
	}

	public void setCanonicalizationMethod(final CanonicalizationMethodType value) {
		this.canonicalizationMethod = value;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public void setReference(final List<ReferenceType> value) {
		this.reference = value;
	}

	public void setSignatureMethod(final SignatureMethodType value) {
		this.signatureMethod = value;
	}
}
