/*
 * Defines a field-less boxed ASN.1 type; a single static prepared-data object, built by the coder
 * factory from this class's annotations, serves every instance when the coders process it.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_RADIO_RECEPTION_LIST_DESC")
@ASN1PreparedElement
public class RESP_RADIO_RECEPTION_LIST_DESC    implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_RADIO_RECEPTION_LIST_DESC.class);
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
}
