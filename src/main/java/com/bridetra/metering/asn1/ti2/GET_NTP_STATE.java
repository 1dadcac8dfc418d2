package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * The GET-NTP-STATE request: an ASN.1 NULL, so the request is the tag of its alternative alone.
 */
@ASN1Null(name = "GET-NTP-STATE")
@ASN1PreparedElement
public class GET_NTP_STATE implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_NTP_STATE.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
}
