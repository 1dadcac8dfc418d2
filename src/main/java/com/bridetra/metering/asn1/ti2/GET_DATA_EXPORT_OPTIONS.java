/*
 * Binds the ASN.1 NULL type GET-DATA-EXPORT-OPTIONS to a field-less class, so an instance stands
 * only for its type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-DATA-EXPORT-OPTIONS")
@ASN1PreparedElement
public class GET_DATA_EXPORT_OPTIONS implements IASN1PreparedElement {

	/**
	 * Static, so the coder metadata is built once at class load rather than once for each object.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_DATA_EXPORT_OPTIONS.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Nothing to default, since a NULL value has no content.
	 */
	@Override
	public void initWithDefaults() {
	}

}
