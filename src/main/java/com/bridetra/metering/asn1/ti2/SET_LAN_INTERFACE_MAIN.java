/*
 * Boxes one LAN_INTERFACE value as the ASN.1 type SET_LAN_INTERFACE_MAIN, with class-wide metadata
 * prepared once for the BinaryNotes coders.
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

@ASN1BoxedType( name = "SET_LAN_INTERFACE_MAIN" )
@ASN1PreparedElement
@Getter @Setter
public class SET_LAN_INTERFACE_MAIN implements IASN1PreparedElement {

	/**
	 * Declared mandatory and untagged, so encoding needs a value here; the field is null until set
	 * or decoded.
	 */
	@ASN1Element( name = "SET-LAN-INTERFACE-MAIN", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private LAN_INTERFACE value;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_LAN_INTERFACE_MAIN.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Sets no default, so value stays null on a new instance.
	 */
	@Override
	public void initWithDefaults() {
	}





	public LAN_INTERFACE getValue() { return this.value; }

	public void setValue(LAN_INTERFACE value) { this.value = value; }
}
