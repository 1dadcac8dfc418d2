/*
 * Wraps one of four log severities as an ASN.1 ENUMERATED for the BinaryNotes coders, which map
 * the held EnumType constant to its annotated tag and back.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum( name = "LOG_LEVEL")
@ASN1PreparedElement
public class LOG_LEVEL implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( LOG_LEVEL.class);
	/**
	 * Tags run 0 to 3 in declaration order, so each tag currently equals the constant's ordinal;
	 * reordering the constants would break that match but not the annotated tags.
	 */
	public enum EnumType {
		@ASN1EnumItem(name = "error", tag = 0, hasTag = true)
		error,
		@ASN1EnumItem(name = "warning", tag = 1, hasTag = true)
		warning,
		@ASN1EnumItem(name = "info", tag = 2, hasTag = true)
		info,
		@ASN1EnumItem(name = "debug", tag = 3, hasTag = true)
		debug,
	}
	
	/**
	 * Null until setValue is called or a decoder fills it.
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
