/*
 * Binds the ASN.1 NULL type GET-DATA-EXPORTS-DESC to a class with no fields, so an encoded
 * instance has no payload.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-DATA-EXPORTS-DESC")
@ASN1PreparedElement
public class GET_DATA_EXPORTS_DESC implements IASN1PreparedElement {

	/**
	 * Prepared once when the class loads; every instance returns this same shared coder metadata.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_DATA_EXPORTS_DESC.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Empty because a NULL value carries nothing to initialise.
	 */
	@Override
	public void initWithDefaults() {
	}

}
