package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * The GET-MAIN-NETWORK-INTERFACE-DESC request: an ASN.1 NULL, so the request is the tag of its alternative alone.
 */
@ASN1Null(name = "GET-MAIN-NETWORK-INTERFACE-DESC")
@ASN1PreparedElement
public class GET_MAIN_NETWORK_INTERFACE_DESC implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_MAIN_NETWORK_INTERFACE_DESC.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
}
