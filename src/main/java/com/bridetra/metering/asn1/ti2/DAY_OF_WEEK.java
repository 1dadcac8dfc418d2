/*
 * Holds one ASN.1 ENUMERATED day-of-week value for the BinaryNotes coders. The nested enum lists
 * seven items, and the instance stores the chosen constant plus a separate integer form. Coding
 * metadata is built once for the class and returned through getPreparedData.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum(
		name = "DAY_OF_WEEK"
)
@ASN1PreparedElement
public class DAY_OF_WEEK implements IASN1PreparedElement
{
	public enum EnumType {
		/**
		 * Each item carries an explicit tag equal to its position, from sunday at 0 to saturday at
		 * 6.
		 */
		@ASN1EnumItem(
			name = "sunday",
			hasTag = true,
			tag = 0)
		sunday, 
		@ASN1EnumItem(
			name = "monday",
			hasTag = true,
			tag = 1)
		monday, 
		@ASN1EnumItem(
			name = "tuesday",
			hasTag = true,
			tag = 2)
		tuesday, 
		@ASN1EnumItem(
			name = "wednesday",
			hasTag = true,
			tag = 3)
		wednesday, 
		@ASN1EnumItem(
			name = "thursday",
			hasTag = true,
			tag = 4)
		thursday, 
		@ASN1EnumItem(
			name = "friday",
			hasTag = true,
			tag = 5)
		friday, 
		@ASN1EnumItem(
			name = "saturday",
			hasTag = true,
			tag = 6)
		saturday, 
		
	}
	private EnumType value;
	/**
	 * Set through setIntegerForm independently of value; setting one does not update the other.
	 */
	private Integer integerForm;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DAY_OF_WEEK.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public EnumType getValue() {
		return value;
	}

	/**
	 * Nothing to prepare: value stays null until setValue is called.
	 */
	public void initWithDefaults() {
	}

	public void setIntegerForm(Integer integerForm) {
		this.integerForm = integerForm;
	}

	public void setValue(EnumType value) {
		this.value = value;
	}

}
