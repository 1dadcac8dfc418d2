/*
 * Holds one string value for the BinaryNotes ASN.1 coder, which reads the annotations on this
 * class and its field to encode and decode it.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1String;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType(name = "WLAN_SSID")
public class WLAN_SSID implements IASN1PreparedElement {
	
	@ASN1String( name = "WLAN-SSID", isUCS = false, stringType = 12)
	private String value;
	

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	

	public WLAN_SSID() {
		super();
	}
	
	
	/**
	 * @param value the value to set
	 */
	public WLAN_SSID(String value) {
		super();
		this.value = value;
	}

	

	/**
	 * Sets no defaults, so value stays null unless it is passed to the constructor or to setValue.
	 */
	@Override
	public void initWithDefaults() {
		
	}  

	
	    
	/**
	 * Built once at class load and returned by getPreparedData, so all instances share it.
	 */
	private static IASN1PreparedElementData preparedData =
	            CoderFactory.getInstance().newPreparedElementData(WLAN_SSID.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	public void setValue(String value) { this.value = value; }
}
