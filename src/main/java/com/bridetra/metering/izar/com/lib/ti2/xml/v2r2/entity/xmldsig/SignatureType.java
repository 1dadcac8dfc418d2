/*
 * Models a complete xmldsig Signature as Simple XML sees it: a required SignedInfo describing what
 * is signed and how, a required signature value, optional key information, an optional Id and any
 * number of Object elements. SignedInfoType and KeyInfoType come from this package, while the
 * signature value and object types are imported from the v2r4 package. The Object list is created
 * lazily, so callers can append to it without setting it first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueType;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "SignatureType")
@Order(attributes = { "Id" }, elements = { "SignedInfo", "SignatureValue",
		"KeyInfo", "Object" })
public class SignatureType {
	
	@Element(name = "SignedInfo", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private SignedInfoType signedInfo;

	@Element(name = "SignatureValue", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private SignatureValueType signatureValue;

	@Attribute(name = "Id", required = false)
	private String id;

	@Element(name = "KeyInfo", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private KeyInfoType keyInfo;

	// Inline list, so each ObjectType is written as a sibling Object element directly under
	// Signature with no wrapping element. It is optional, so a Signature without Object elements
	// still reads.
	@ElementList(inline = true, entry = "Object", name = "Object", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private List<ObjectType> object = null;
	
	
	public String getId() {
		return id;
	}

	public KeyInfoType getKeyInfo() {
		return keyInfo;
	}

	/**
	 * 
	 * @return The object
	 */
	public List<ObjectType> getObject() {
		// Replaces a null list with an empty one and returns that same instance, so anything added
		// through the returned list is kept and written; getObject therefore never returns null.
		if (object == null) {
			object = new ArrayList<ObjectType>();
		}
		return object;
	}

	/**
	 * 
	 * @return The signatureValue
	 */
	public SignatureValueType getSignatureValue() {
		return signatureValue;
	}

	/**
	 * 
	 * @return The signedInfo
	 */
	public SignedInfoType getSignedInfo() {
		return signedInfo;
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
