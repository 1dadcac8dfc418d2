/*
 * Boxes one SSH_SERVICE value as the ASN.1 type SET_SSH_SERVICE, with coder metadata prepared once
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

@ASN1BoxedType( name = "SET_SSH_SERVICE" )
@ASN1PreparedElement
@Getter @Setter
public class SET_SSH_SERVICE implements IASN1PreparedElement {

	/**
	 * Mandatory and untagged, so a value has to be set before encoding; the field starts out null.
	 */
	@ASN1Element( name = "SET-SSH-SERVICE", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private SSH_SERVICE value;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_SSH_SERVICE.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Sets no default, so value stays null until setValue or decoding fills it.
	 */
	@Override
	public void initWithDefaults() {
	}





	public SSH_SERVICE getValue() { return this.value; }

	public void setValue(SSH_SERVICE value) { this.value = value; }
}
