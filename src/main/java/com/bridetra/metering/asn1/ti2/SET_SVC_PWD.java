/*
 * Boxes one PASSWORD value as the ASN.1 type SET_SVC_PWD, so the BinaryNotes coders read and write
 * it as a single element.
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

@ASN1BoxedType( name = "SET_SVC_PWD" )
@ASN1PreparedElement
@Getter @Setter
public class SET_SVC_PWD implements IASN1PreparedElement {

	/**
	 * Declared mandatory and untagged; the field is null until it is set or decoded.
	 */
	@ASN1Element( name = "SET-SVC-PWD", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private PASSWORD value;


	/**
	 * Shared by all instances and built once when the class loads.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_SVC_PWD.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}





	public PASSWORD getValue() { return this.value; }

	public void setValue(PASSWORD value) { this.value = value; }
}
