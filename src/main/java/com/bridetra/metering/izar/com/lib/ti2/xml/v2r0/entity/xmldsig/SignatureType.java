/*
 * Maps an XML Signature element in the xmldsig namespace to a plain bean that the Simple XML
 * framework reads and writes through the annotated fields. The Order annotation sets the written
 * sequence as SignedInfo, SignatureValue, KeyInfo and then the Object entries, whatever order the
 * fields are declared in. SignedInfo and SignatureValue are required, so a document lacking either
 * fails to read, while the Id attribute, KeyInfo and any Object entries may be absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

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

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Id" }, elements = { "SignedInfo", "SignatureValue", "KeyInfo", "Object" })
@Root(name = "SignatureType")
public class SignatureType {
	@Attribute(name = "Id", required = false)
	private String id;

	@Element(name = "KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyInfoType keyInfo;
	// Inline list: each ObjectType appears as a sibling Object element with no wrapping element,
	// and the field stays null when none are read.
	@ElementList(entry = "Object", inline = true, name = "Object", required = false)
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

	// Creates the list on first call, so callers never get null and can add entries directly; a
	// null passed to setObject is replaced with a new empty list on the next call.
	public List<ObjectType> getObject() {
		if (this.object == null) {
			this.object = new ArrayList<>();
		}
		return this.object;
	}

	public SignatureValueType getSignatureValue() {
		return this.signatureValue;
	}

	public SignedInfoType getSignedInfo() {
		return this.signedInfo;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public void setKeyInfo(final KeyInfoType value) {
		this.keyInfo = value;
	}

	public void setObject(final List<ObjectType> value) {
		this.object = value;
	}

	public void setSignatureValue(final SignatureValueType value) {
		this.signatureValue = value;
	}

	public void setSignedInfo(final SignedInfoType value) {
		this.signedInfo = value;
	}
}
