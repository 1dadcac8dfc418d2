/*
 * Combines a LIST_DESC with a FIREWALL_RULE_DESC in a two-element ASN.1 SEQUENCE, which nests the
 * interface and policy descriptions one level deeper. Both elements are required and start null.
 * Tags 0 and 1 fix which element is which in the encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FIREWALL_RULE_LIST_DESC",
		isSet = false 
	)
@ASN1PreparedElement
public class FIREWALL_RULE_LIST_DESC implements IASN1PreparedElement {
  
  // Built once for the class and returned by getPreparedData for every instance.
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE_LIST_DESC.class);
  
  @ASN1Element (
		    name = "list-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  LIST_DESC  list_desc = null;
  
  @ASN1Element (
		    name = "rule-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  FIREWALL_RULE_DESC  rule_desc = null;
  
	/**
	 * @return the list_desc
	 */
	public  LIST_DESC  getList_desc() {
		return list_desc;
	}
	/**
	 * @return the rule_desc
	 */
	public  FIREWALL_RULE_DESC  getRule_desc() {
		return rule_desc;
	}
	/**
	 * @param list_desc the list_desc to set
	 */
	public void setList_desc( LIST_DESC  list_desc) {
		this.list_desc = list_desc;
	}
	/**
	 * @param rule_desc the rule_desc to set
	 */
	public void setRule_desc( FIREWALL_RULE_DESC  rule_desc) {
		this.rule_desc = rule_desc;
	}
	
	// No defaults to apply, since both elements are required and neither declares a default value.
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
