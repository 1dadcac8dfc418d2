/*
 * Classifies a data package as metering, diagnostic or alarm, as an ASN.1 ENUMERATED with tags 0
 * to 2, for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum( name = "PACKAGE_TYPE")
@ASN1PreparedElement
public class PACKAGE_TYPE implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( PACKAGE_TYPE.class);
	/**
	 * Each constant's wire tag comes from its annotation; here the tag matches the ordinal, for
	 * example alarm_data_package is 2.
	 */
	public enum EnumType {
		@ASN1EnumItem(name = "metering-data-package", tag = 0, hasTag = true)
		metering_data_package,
		@ASN1EnumItem(name = "diagnostic-data-package", tag = 1, hasTag = true)
		diagnostic_data_package,
		@ASN1EnumItem(name = "alarm-data-package", tag = 2, hasTag = true)
		alarm_data_package,
	}
	
	/**
	 * Null until setValue runs or a decoder fills it; initWithDefaults applies no default.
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
