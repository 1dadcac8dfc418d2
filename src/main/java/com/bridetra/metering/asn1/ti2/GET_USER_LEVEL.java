/*
 * Maps the ASN.1 NULL type GET-USER-LEVEL for the BinaryNotes coders; instances hold no state, so
 * all of them are interchangeable.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-USER-LEVEL")
@ASN1PreparedElement
public class GET_USER_LEVEL implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_USER_LEVEL.class);
	

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	/**
	 * Empty because a NULL type has no fields to give default values.
	 */
	public void initWithDefaults() {		
	}
}
