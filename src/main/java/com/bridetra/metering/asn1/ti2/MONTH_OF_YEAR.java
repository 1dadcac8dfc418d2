/*
 * Holds a calendar month as an ASN.1 ENUMERATED for the BinaryNotes coders, with the twelve
 * constants mapped to tags 1 through 12. The value field carries the chosen constant, and getValue
 * returns it, or null before any set.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum( name = "MONTH_OF_YEAR")
@ASN1PreparedElement
public class MONTH_OF_YEAR implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MONTH_OF_YEAR.class);
	/**
	 * Tags start at 1 while Java ordinals start at 0, so ordinal() is not the wire value: march
	 * has ordinal 2 but tag 3, and december has ordinal 11 but tag 12. Convert through the
	 * annotation, not by position.
	 */
	public enum EnumType {
		@ASN1EnumItem(name = "january", tag = 1, hasTag = true)
		january,
		@ASN1EnumItem(name = "february", tag = 2, hasTag = true)
		february,
		@ASN1EnumItem(name = "march", tag = 3, hasTag = true)
		march,
		@ASN1EnumItem(name = "april", tag = 4, hasTag = true)
		april,
		@ASN1EnumItem(name = "may", tag = 5, hasTag = true)
		may,
		@ASN1EnumItem(name = "june", tag = 6, hasTag = true)
		june,
		@ASN1EnumItem(name = "july", tag = 7, hasTag = true)
		july,
		@ASN1EnumItem(name = "august", tag = 8, hasTag = true)
		august,
		@ASN1EnumItem(name = "september", tag = 9, hasTag = true)
		september,
		@ASN1EnumItem(name = "october", tag = 10, hasTag = true)
		october,
		@ASN1EnumItem(name = "november", tag = 11, hasTag = true)
		november,
		@ASN1EnumItem(name = "december", tag = 12, hasTag = true)
		december,
	}
	
	private EnumType value;
	
	private Integer integerForm;
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public EnumType getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setIntegerForm(Integer integerForm) {
		this.integerForm = integerForm;
	}

	public void setValue(EnumType value) {
		this.value = value;
	} 
}
