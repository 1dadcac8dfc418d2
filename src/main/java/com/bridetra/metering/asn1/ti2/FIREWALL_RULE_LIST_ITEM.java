/*
 * Places one FIREWALL_RULE at a position given by an INDEX, encoded as a two-element ASN.1
 * SEQUENCE with index under tag 0 and rule under tag 1. Both elements are required and start null.
 * setRule stores the given rule object itself, so changes made to it afterwards show up when this
 * item is encoded.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FIREWALL_RULE_LIST_ITEM",
		isSet = false 
	)
@ASN1PreparedElement
public class FIREWALL_RULE_LIST_ITEM implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE_LIST_ITEM.class);
  
  @ASN1Element (
		    name = "index",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  INDEX  index = null;
  
  // A nested sequence: the rule's own interface, policy and status elements are encoded inside
  // this tag 1 element.
  @ASN1Element (
		    name = "rule",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  FIREWALL_RULE  rule = null;
  
	/**
	 * @return the index
	 */
	public  INDEX  getIndex() {
		return index;
	}
	/**
	 * @return the rule
	 */
	public  FIREWALL_RULE  getRule() {
		return rule;
	}
	/**
	 * @param index the index to set
	 */
	public void setIndex( INDEX  index) {
		this.index = index;
	}
	/**
	 * @param rule the rule to set
	 */
	public void setRule( FIREWALL_RULE  rule) {
		this.rule = rule;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
