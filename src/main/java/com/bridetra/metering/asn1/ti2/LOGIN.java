/*
 * Holds a login request as an ASN.1 SEQUENCE of a user level and a password for the BinaryNotes
 * coders, which read the field annotations and the shared prepared data. Callers set both members
 * through the setters before encoding, and a decoder fills them the same way.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "LOGIN", isSet = false )
public class LOGIN implements IASN1PreparedElement {

	/**
	 * Built once when the class loads and handed back by getPreparedData, so every instance shares
	 * the same encoding metadata.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( LOGIN.class);
	
	/**
	 * Context tags 0 and 1 fix the wire order, user then password; both fields start null and are
	 * declared non-optional.
	 */
	@ASN1Element(name = "user", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false )
	private USER_LEVEL user = null;
	
	@ASN1Element(name = "password", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false )
	private PASSWORD password = null;

	
	
	public PASSWORD getPassword() {
		return password;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public USER_LEVEL getUser() {
		return user;
	}

	public void initWithDefaults() {
	}

	public void setPassword(PASSWORD password) {
		this.password = password;
	}

	public void setUser(USER_LEVEL user) {
		this.user = user;
	} 
}
