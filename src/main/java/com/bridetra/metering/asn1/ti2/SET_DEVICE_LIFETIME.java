/*
 * Boxes one DEVICE_LIFETIME value as the ASN.1 type SET_DEVICE_LIFETIME, with its coder metadata
 * prepared once per class.
 */
package com.bridetra.metering.asn1.ti2;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_DEVICE_LIFETIME" )
@ASN1PreparedElement
@Getter @Setter
public class SET_DEVICE_LIFETIME implements IASN1PreparedElement {

	/**
	 * Declared mandatory and untagged, so the value has to be set before encoding; it starts out
	 * null.
	 */
	@ASN1Element( name = "SET-DEVICE-LIFETIME", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private DEVICE_LIFETIME value;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_DEVICE_LIFETIME.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Sets nothing, so a new instance keeps value null until setValue or decoding fills it.
	 */
	@Override
	public void initWithDefaults() {
	}





	public DEVICE_LIFETIME getValue() { return this.value; }

	public void setValue(DEVICE_LIFETIME value) { this.value = value; }
}
