/*
 * Maps the ASN.1 NULL type GET-UP-TIME for the BinaryNotes coders; with no fields, an instance
 * carries nothing beyond its type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-UP-TIME")
@ASN1PreparedElement
public class GET_UP_TIME implements IASN1PreparedElement {
	/**
	 * Created once per class load and shared across all instances rather than rebuilt per object.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_UP_TIME.class);
	

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	public void initWithDefaults() {		
	}
}
