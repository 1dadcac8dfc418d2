/*
 * Binds the ASN.1 NULL type GET-FEATURE-SET to a field-less class, so encoding an instance writes
 * no payload.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-FEATURE-SET")
@ASN1PreparedElement
public class GET_FEATURE_SET implements IASN1PreparedElement {

	/**
	 * Static, so this coder metadata is built once at class load rather than once per object.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_FEATURE_SET.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Nothing to initialise, since a NULL value has no content.
	 */
	@Override
	public void initWithDefaults() {
	}

}
