/*
 * Boxes one TELEGRAM_SELECTION_STREAM value as the ASN.1 type SET_TELEGRAM_SELECTION, so the
 * BinaryNotes coders encode and decode it as a single mandatory element.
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

@ASN1BoxedType( name = "SET_TELEGRAM_SELECTION" )
@ASN1PreparedElement
@Getter @Setter
public class SET_TELEGRAM_SELECTION implements IASN1PreparedElement {

	/**
	 * Untagged and mandatory, so the value has to be present before encoding; it starts out null.
	 */
	@ASN1Element( name = "SET-TELEGRAM-SELECTION", isOptional =  false , hasTag =  false, hasDefaultValue =  false)
	private TELEGRAM_SELECTION_STREAM value;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_TELEGRAM_SELECTION.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Does nothing, so value stays null until setValue or a decoder fills it.
	 */
	@Override
	public void initWithDefaults() {
	}





	/**
	 * These accessors are written by hand, so Lombok generates none for this field.
	 */
	public TELEGRAM_SELECTION_STREAM getValue() { return this.value; }

	public void setValue(TELEGRAM_SELECTION_STREAM value) { this.value = value; }
}
