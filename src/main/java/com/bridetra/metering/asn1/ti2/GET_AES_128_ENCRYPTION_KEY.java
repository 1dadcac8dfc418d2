/*
 * Binds the ASN.1 NULL type GET-AES-128-ENCRYPTION-KEY to a class with no fields, so an instance
 * carries only its type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-AES-128-ENCRYPTION-KEY")
@ASN1PreparedElement
public class GET_AES_128_ENCRYPTION_KEY implements IASN1PreparedElement {

	/**
	 * Created once when the class loads; every instance hands the coder this same shared metadata.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_AES_128_ENCRYPTION_KEY.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Left empty because a NULL value has no content to default.
	 */
	@Override
	public void initWithDefaults() {
	}

}
