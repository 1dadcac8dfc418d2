/*
 * Boxes one MAIN_NETWORK_INTERFACE value as the ASN.1 type SET_MAIN_NETWORK_INTERFACE, so the
 * BinaryNotes coders read and write it as a single element.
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

@ASN1BoxedType( name = "SET_MAIN_NETWORK_INTERFACE" )
@ASN1PreparedElement
@Getter @Setter
public class SET_MAIN_NETWORK_INTERFACE implements IASN1PreparedElement {

	/**
	 * Mandatory and untagged, so the value has to be set before encoding; it starts out null.
	 */
	@ASN1Element( name = "SET-MAIN-NETWORK-INTERFACE", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private MAIN_NETWORK_INTERFACE value;


	/**
	 * Metadata built once when the class loads and shared by every instance through
	 * getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_MAIN_NETWORK_INTERFACE.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}





	public MAIN_NETWORK_INTERFACE getValue() { return this.value; }

	public void setValue(MAIN_NETWORK_INTERFACE value) { this.value = value; }
}
