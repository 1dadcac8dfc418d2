/*
 * Maps the ASN.1 NULL type GET-TELEGRAM-SELECTION-DESC for the BinaryNotes coders; it has no
 * fields, so every instance encodes the same way.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-TELEGRAM-SELECTION-DESC")
@ASN1PreparedElement
public class GET_TELEGRAM_SELECTION_DESC implements IASN1PreparedElement {
	/**
	 * Built once when the class loads and shared by every instance; getPreparedData returns this
	 * same object each time.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_TELEGRAM_SELECTION_DESC.class);
	

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	public void initWithDefaults() {		
	}
}
