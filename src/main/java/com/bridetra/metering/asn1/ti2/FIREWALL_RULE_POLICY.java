/*
 * Holds one ASN.1 ENUMERATED firewall policy through the nested EnumType: accept under tag 0 or
 * drop under tag 1. Callers choose it with setValue, and the value stays null until it is set or
 * decoded.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum(name = "FIREWALL_RULE_POLICY")
@ASN1PreparedElement
public class FIREWALL_RULE_POLICY implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE_POLICY.class);
  
  public enum EnumType {
	@ASN1EnumItem(
		name = "accept",
	    tag = 0,
	    hasTag = true
	)
	accept ,
	@ASN1EnumItem(
		name = "drop",
	    tag = 1,
	    hasTag = true
	)
	drop  
	}
	
	/**
	 * Null until setValue or decoding assigns accept or drop.
	 */
	private EnumType value;
	
	
	/**
	 * Written only through setIntegerForm; nothing in this class reads it back.
	 */
	private Integer integerForm;

	/**
	 * @return the value
	 */
	public EnumType getValue() {
		return value;
	}
	

	/**
	 * @param value the value to set
	 */
	public void setValue(EnumType value) {
		this.value = value;
	}
	
	/**
	 * @param integerForm the integerForm to set
	 */
	public void setIntegerForm(Integer integerForm) {
		this.integerForm = integerForm;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
}
