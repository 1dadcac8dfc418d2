/*
 * Binds the ASN.1 NULL type GET-DEVICE-LIFETIME to a class with no fields; an instance carries
 * only its type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-DEVICE-LIFETIME")
@ASN1PreparedElement
public class GET_DEVICE_LIFETIME implements IASN1PreparedElement {

	/**
	 * Prepared once when the class loads and reused by all instances as their coder metadata.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_DEVICE_LIFETIME.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Empty because a NULL value has nothing to set.
	 */
	@Override
	public void initWithDefaults() {
	}

}
