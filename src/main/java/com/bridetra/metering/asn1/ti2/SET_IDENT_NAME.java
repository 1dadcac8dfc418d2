/*
 * Boxes one UTF8_STRING as the ASN.1 type SET_IDENT_NAME, so the coders read and write it as a
 * single mandatory element.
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

@ASN1BoxedType( name = "SET_IDENT_NAME" )
@ASN1PreparedElement
@Getter @Setter
public class SET_IDENT_NAME implements IASN1PreparedElement {

	/**
	 * Mandatory and untagged, so the value has to be set before encoding; it starts out null.
	 */
	@ASN1Element( name = "SET-IDENT-NAME", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private UTF8_STRING value;


	/**
	 * Prepared once per class and shared by all instances through getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_IDENT_NAME.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}





	public UTF8_STRING getValue() { return this.value; }

	public void setValue(UTF8_STRING value) { this.value = value; }
}
