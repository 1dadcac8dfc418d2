/*
 * Models the ASN.1 ENUMERATED type USER_LEVEL as a holder around a nested Java enum whose items
 * carry their encoded numbers. The coder maps each constant to its tag, so the value sent depends
 * on the tags and not on the order of the constants.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum ( name =  "USER_LEVEL")
@ASN1PreparedElement
public class USER_LEVEL implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(USER_LEVEL.class);
	}
	
	// Tags 0 to 3 fix the encoded numbers, so service is sent as 2. Reordering the constants
	// leaves the encoding unchanged, but changing a tag breaks compatibility.
	public static enum EnumType {
		
		@ASN1EnumItem(name = "none", hasTag = true, tag = 0)
		none,
		@ASN1EnumItem(name = "user", hasTag = true, tag = 1)
		user,
		@ASN1EnumItem(name = "service", hasTag = true, tag = 2)
		service,
		@ASN1EnumItem(name = "system", hasTag = true, tag = 3)
		system}		

	// Null until setValue is called; initWithDefaults does not supply a level.
	private EnumType  value = null;
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public EnumType getValue() {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(EnumType value) {
		this.value = value;
	}

}
