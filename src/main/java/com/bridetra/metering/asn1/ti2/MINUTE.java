/*
 * Boxes a UINT32 as the named ASN.1 type MINUTE so the BinaryNotes coders can treat it as a type
 * of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "MINUTE")
@ASN1PreparedElement
public class MINUTE implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MINUTE.class);
	
	/**
	 * With hasTag false, the inner UINT32 is written with its own encoding and no context tag;
	 * value starts null.
	 */
	@ASN1Element(name = "MINUTE", isOptional = false, hasTag = false, hasDefaultValue = false )
	private UINT32 value;

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public UINT32 getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(UINT32 value) {
		this.value = value;
	} 	
}
