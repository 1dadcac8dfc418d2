/*
 * Boxes one POSIX_TIME value as the ASN.1 type SET_SYS_TIME, with its coder metadata prepared once
 * per class.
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

@ASN1BoxedType( name = "SET_SYS_TIME" )
@ASN1PreparedElement
@Getter @Setter
public class SET_SYS_TIME implements IASN1PreparedElement {

	/**
	 * Declared mandatory and untagged, so it has to be set before encoding; the field is null
	 * until then.
	 */
	@ASN1Element( name = "SET-SYS-TIME", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private POSIX_TIME value;


	/**
	 * Built once through CoderFactory and returned by getPreparedData to every coder call.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_SYS_TIME.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}





	public POSIX_TIME getValue() { return this.value; }

	public void setValue(POSIX_TIME value) { this.value = value; }
}
