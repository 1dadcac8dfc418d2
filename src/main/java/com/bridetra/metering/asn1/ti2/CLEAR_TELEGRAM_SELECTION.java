/*
 * Represents the CLEAR-TELEGRAM-SELECTION ASN.1 NULL type for the org.bn coders; stateless, it
 * identifies the type only and shares its prepared metadata across instances.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "CLEAR-TELEGRAM-SELECTION")
@ASN1PreparedElement
public class CLEAR_TELEGRAM_SELECTION implements IASN1PreparedElement {
	/**
	 * Prepared once from the class annotations and returned unchanged by getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory
			.getInstance().newPreparedElementData(
					CLEAR_TELEGRAM_SELECTION.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	@Override
	public void initWithDefaults() {

	}

}
