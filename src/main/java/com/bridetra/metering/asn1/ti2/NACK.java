/*
 * Carries the reason for a negative acknowledgement as an ASN.1 ENUMERATED with nine causes, from
 * authentication to out-of-range, for the BinaryNotes coders. A sender sets one EnumType constant
 * and the coder writes its annotated tag; a receiver reads the constant back through getValue.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum( name = "NACK")
@ASN1PreparedElement
public class NACK implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( NACK.class);
	/**
	 * Tags 0 to 8 follow declaration order, so tag equals ordinal today, for example busy is 4;
	 * inserting a cause mid-list would put ordinal and tag out of step.
	 */
	public enum EnumType {
		@ASN1EnumItem(name = "authentication", tag = 0, hasTag = true)
		authentication,
		@ASN1EnumItem(name = "already-done", tag = 1, hasTag = true)
		already_done,
		@ASN1EnumItem(name = "not-supported", tag = 2, hasTag = true)
		not_supported,
		@ASN1EnumItem(name = "wrong-params", tag = 3, hasTag = true)
		wrong_params,
		@ASN1EnumItem(name = "busy", tag = 4, hasTag = true)
		busy,		
		@ASN1EnumItem(name = "other", tag = 5, hasTag = true)
		other,
		@ASN1EnumItem(name = "timeout", tag = 6, hasTag = true)
		timeout,
		@ASN1EnumItem(name = "failed", tag = 7, hasTag = true)
		failed,
		@ASN1EnumItem(name = "out-of-range", tag = 8, hasTag = true)
		out_of_range,
	}
	
	/**
	 * Null until set; there is no default cause.
	 */
	private EnumType value;
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public EnumType getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(EnumType value) {
		this.value = value;
	} 
}
