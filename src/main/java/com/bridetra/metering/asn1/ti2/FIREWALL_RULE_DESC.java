/*
 * Pairs a description of a network interface with a description of firewall policies as a
 * two-element ASN.1 SEQUENCE tagged 0 and 1. The policy part is FIREWALL_RULE_POLICY_DESC, a
 * sequence of FIREWALL_RULE_POLICY values, so it can list several policies where FIREWALL_RULE
 * holds one. Both elements are required and start null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FIREWALL_RULE_DESC",
		isSet = false 
	)
@ASN1PreparedElement
public class FIREWALL_RULE_DESC implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE_DESC.class);
  
  @ASN1Element (
		    name = "interface-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  MAIN_NETWORK_INTERFACE_DESC  interface_desc = null;
  
  // Context tag 1 tells a decoder this element apart from interface-desc at tag 0, so the two tags
  // must stay distinct.
  @ASN1Element (
		    name = "policy-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  FIREWALL_RULE_POLICY_DESC  policy_desc = null;
  
	/**
	 * @return the interface_desc
	 */
	public  MAIN_NETWORK_INTERFACE_DESC  getInterface_desc() {
		return interface_desc;
	}
	/**
	 * @return the policy_desc
	 */
	public  FIREWALL_RULE_POLICY_DESC  getPolicy_desc() {
		return policy_desc;
	}
	/**
	 * @param interface_desc the interface_desc to set
	 */
	public void setInterface_desc( MAIN_NETWORK_INTERFACE_DESC  interface_desc) {
		this.interface_desc = interface_desc;
	}
	/**
	 * @param policy_desc the policy_desc to set
	 */
	public void setPolicy_desc( FIREWALL_RULE_POLICY_DESC  policy_desc) {
		this.policy_desc = policy_desc;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
