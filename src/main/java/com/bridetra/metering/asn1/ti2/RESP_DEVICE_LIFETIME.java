/*
 * Boxes one DEVICE_LIFETIME as the named ASN.1 type RESP_DEVICE_LIFETIME so the coders can handle
 * it as a type of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_DEVICE_LIFETIME" )
@ASN1PreparedElement
public class RESP_DEVICE_LIFETIME implements IASN1PreparedElement {
	
	// Mandatory element with no extra tag of its own around the wrapped value.
	@ASN1Element ( name = "RESP-DEVICE-LIFETIME", isOptional =  false , hasTag =  false, hasDefaultValue =  false )
	private DEVICE_LIFETIME value = null;
	
	
	// Computed once from this class's annotations and shared by all instances.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_DEVICE_LIFETIME.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public DEVICE_LIFETIME getValue() {
		return this.value;
	}


	// Nothing to initialise, since no default value is declared.
	@Override
	public void initWithDefaults() {
		
	}


	public void setValue(DEVICE_LIFETIME value) {
		this.value = value;
	}

}
