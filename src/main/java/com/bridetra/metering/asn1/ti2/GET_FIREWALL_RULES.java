/*
 * Binds the ASN.1 NULL type GET-FIREWALL-RULES to a class with no fields; an instance stands only
 * for its type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-FIREWALL-RULES")
@ASN1PreparedElement
public class GET_FIREWALL_RULES implements IASN1PreparedElement {

	/**
	 * Created once at class load and shared by every instance as its coder metadata.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_FIREWALL_RULES.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Left empty: a NULL value has no fields to default.
	 */
	@Override
	public void initWithDefaults() {
	}

}
