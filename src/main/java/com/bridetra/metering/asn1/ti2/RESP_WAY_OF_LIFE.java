/*
 * Declares RESP_WAY_OF_LIFE as an empty ASN.1 boxed type; getPreparedData returns metadata built
 * once for the class, and initWithDefaults has nothing to set.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_WAY_OF_LIFE")
@ASN1PreparedElement
public class RESP_WAY_OF_LIFE implements IASN1PreparedElement
{	
	
	/**
	 * Built in the static initializer and shared by every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_WAY_OF_LIFE.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	@Override
	public void initWithDefaults() {
		
	}

}
