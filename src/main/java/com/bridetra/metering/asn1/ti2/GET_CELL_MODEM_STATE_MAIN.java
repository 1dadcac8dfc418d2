/*
 * Binds the ASN.1 NULL type GET-CELL-MODEM-STATE-MAIN to a class with no fields, so an instance
 * stands for the type alone.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-CELL-MODEM-STATE-MAIN")
@ASN1PreparedElement
public class GET_CELL_MODEM_STATE_MAIN implements IASN1PreparedElement {

	/**
	 * Built once at class load and reused by every instance, so no per-object coder metadata is
	 * created.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_CELL_MODEM_STATE_MAIN.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Nothing to set, since a NULL value has no content.
	 */
	@Override
	public void initWithDefaults() {
	}

}
