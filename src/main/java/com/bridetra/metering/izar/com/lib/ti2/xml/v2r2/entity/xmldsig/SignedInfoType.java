/*
 * Maps the xmldsig SignedInfo block: the canonicalization and signature methods that govern how it
 * is signed, an optional Id, and the list of references whose digests it covers. Both method
 * children are required, and so is the Reference list, so reading fails unless at least one
 * Reference element appears. The list getter creates the list on first use, which lets callers
 * build a SignedInfo by appending references.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "SignedInfoType")
@Order(attributes = { "Id" }, elements = {	"CanonicalizationMethod", "SignatureMethod", "Reference" })
public class SignedInfoType {

	@Element(name = "CanonicalizationMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private CanonicalizationMethodType canonicalizationMethod;

	@Element(name = "SignatureMethod", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private SignatureMethodType signatureMethod;

	@Attribute(name = "Id", required = false)
	private String id;

	// Inline, so each ReferenceType appears as a direct Reference child of SignedInfo with no
	// wrapper element.
	@ElementList(inline = true, entry = "Reference", name = "Reference", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private List<ReferenceType> reference = null;

	public CanonicalizationMethodType getCanonicalizationMethod() {
		return canonicalizationMethod;
	}

	public String getId() {
		return id;
	}

	/**
	 * 
	 * @return The reference
	 */
	public List<ReferenceType> getReference() {
		// Lazily replaces null with an empty list and returns the live instance, so this getter
		// never returns null.
		if (reference == null) {
			reference = new ArrayList<ReferenceType>();
		}
		return reference;
	}

	/**
	 * 
	 * @return The signatureMethod
	 */
	public SignatureMethodType getSignatureMethod() {
		return signatureMethod;
	}

	public void setCanonicalizationMethod(
			CanonicalizationMethodType canonicalizationMethod) {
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
