/*
 * Maps APPLY to an ASN.1 NULL type for the org.bn coders; having no fields, it has no content and
 * no defaults to set.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "APPLY")
@ASN1PreparedElement
public class APPLY implements IASN1PreparedElement {
	/**
	 * One copy per class, returned unchanged by getPreparedData for every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory
			.getInstance().newPreparedElementData(APPLY.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	@Override
	public void initWithDefaults() {

	}
}
