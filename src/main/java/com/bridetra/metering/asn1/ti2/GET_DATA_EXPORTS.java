/*
 * Binds the ASN.1 NULL type GET-DATA-EXPORTS to a field-less class; an instance carries its type
 * and nothing else.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-DATA-EXPORTS")
@ASN1PreparedElement
public class GET_DATA_EXPORTS implements IASN1PreparedElement {

	/**
	 * Static, so this coder metadata is prepared once at class load and shared by all instances.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_DATA_EXPORTS.class);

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
