/*
 * Models an xmldsig signature element for Simple XML: SignedInfo, SignatureValue, an optional
 * KeyInfo and any number of Object entries, written in that order, plus an optional Id attribute.
 * SignedInfoType and KeyInfoType come from this package, while SignatureValueType and ObjectType
 * are taken from the v2r4 xmldsig package, so edits there change this mapping too. Callers fill it
 * through the setters or through the live list that getObject returns.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectType;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "SignedInfo", "SignatureValue", "KeyInfo", "Object" }, attributes = { "Id" })
public class SignatureType {

	@Attribute(name = "Id", required = false)
	private String id;

	@Element(name = "KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyInfoType keyInfo;

	// Inline means each entry is a sibling Object element with no wrapper; because the list is
	// optional, a document with no Object leaves this field null until getObject runs.
	@ElementList(name = "Object", entry = "Object", inline = true, required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<ObjectType> object;

	@Element(name = "SignatureValue", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignatureValueType signatureValue;

	@Element(name = "SignedInfo", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignedInfoType signedInfo;

	public String getId() {
		return this.id;
	}

	public KeyInfoType getKeyInfo() {
		return this.keyInfo;
	}

	// Creates an empty list on the first call when none was read or set, then keeps returning that
	// same list, so entries the caller adds are the ones serialized.
	public List<ObjectType> getObject() {
		if (this.object == null) {
			this.object = new ArrayList<ObjectType>();
		}
		return this.object;
	}

	public SignatureValueType getSignatureValue() {
		return this.signatureValue;
	}

	public SignedInfoType getSignedInfo() {
		return this.signedInfo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKeyInfo(KeyInfoType keyInfo) {
		this.keyInfo = keyInfo;
	}

	public void setObject(List<ObjectType> object) {
		this.object = object;
	}

	public void setSignatureValue(SignatureValueType signatureValue) {
		this.signatureValue = signatureValue;
	}

	public void setSignedInfo(SignedInfoType signedInfo) {
		this.signedInfo = signedInfo;
	}

}
