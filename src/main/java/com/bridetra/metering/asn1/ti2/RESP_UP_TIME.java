/*
 * Marks RESP_UP_TIME as an ASN.1 boxed type with no fields, handing coders class metadata prepared
 * once at class load.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_UP_TIME")
@ASN1PreparedElement
public class RESP_UP_TIME implements IASN1PreparedElement
{	
	
	/**
	 * Static, so all instances share one metadata object built from this class's annotations.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_UP_TIME.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	@Override
	public void initWithDefaults() {
		
	}

}
