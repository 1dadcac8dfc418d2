/*
 * Declares a boxed ASN.1 type without fields; the coder factory prepares its metadata once at
 * class initialization, and getPreparedData hands that shared object to the coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_TARGET_DATA_USER")
@ASN1PreparedElement
public class RESP_TARGET_DATA_USER    implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_TARGET_DATA_USER.class);
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
}
