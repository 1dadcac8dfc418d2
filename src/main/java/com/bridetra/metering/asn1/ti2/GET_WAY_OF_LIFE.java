/*
 * Maps the ASN.1 NULL type GET-WAY-OF-LIFE for the BinaryNotes coders, with no fields and one
 * shared prepared-data object.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-WAY-OF-LIFE")
@ASN1PreparedElement
public class GET_WAY_OF_LIFE implements IASN1PreparedElement {
	/**
	 * Static, so it is built once from the class annotations and reused by every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_WAY_OF_LIFE.class);
	

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	public void initWithDefaults() {		
	}
}
