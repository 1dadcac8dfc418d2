/*
 * Boxes a single ASN.1 BOOLEAN as the type SET_NTP_ACTIVE for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_NTP_ACTIVE" )
@ASN1PreparedElement
@Getter @Setter
public class SET_NTP_ACTIVE implements IASN1PreparedElement {

	/**
	 * A Boolean object rather than a primitive, so null stands for not yet set; setValue or
	 * decoding supplies true or false.
	 */
	@ASN1Boolean( name = "SET-NTP-ACTIVE" )
	private Boolean value = null;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_NTP_ACTIVE.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Sets no default, so value remains null instead of false.
	 */
	@Override
	public void initWithDefaults() {
	}




	public Boolean getValue() { return this.value; }

	public void setValue(Boolean value) { this.value = value; }
}
