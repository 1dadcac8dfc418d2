/*
 * Declares a boxed ASN.1 type with no fields, whose coder metadata is prepared once from its
 * annotations when the class initializes and then handed to the coders by getPreparedData.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_R36_MOD_OPTIONS")
@ASN1PreparedElement
public class RESP_R36_MOD_OPTIONS    implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_R36_MOD_OPTIONS.class);
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
}
