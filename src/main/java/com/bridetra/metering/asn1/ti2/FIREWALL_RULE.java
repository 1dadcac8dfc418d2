/*
 * Describes one firewall rule as an ASN.1 SEQUENCE of a network interface, an accept-or-drop
 * policy and a Boolean status, tagged 0, 1 and 2. Every element is required and starts as null, so
 * each must be set before encoding. The policy holds a single enumerated FIREWALL_RULE_POLICY
 * value.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FIREWALL_RULE",
		isSet = false 
	)
@ASN1PreparedElement
public class FIREWALL_RULE implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE.class);
  
  // The field name has a trailing underscore because interface is a Java keyword; the ASN.1
  // element name stays "interface".
  @ASN1Element (
		    name = "interface",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  MAIN_NETWORK_INTERFACE  interface_ = null;
  
  @ASN1Element (
		    name = "policy",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  FIREWALL_RULE_POLICY  policy = null;
  
  // Boxed Boolean, so null marks a status not yet set or decoded, distinct from false.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "status",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 2,
		    hasDefaultValue =  false 
		  )
  private  Boolean  status = null;
  
	/**
	 * @return the interface_
	 */
	public  MAIN_NETWORK_INTERFACE  getInterface_() {
		return interface_;
	}
	/**
	 * @return the policy
	 */
	public  FIREWALL_RULE_POLICY  getPolicy() {
		return policy;
	}
	/**
	 * @return the status
	 */
	public  Boolean  getStatus() {
		return status;
	}
	/**
	 * @param interface_ the interface_ to set
	 */
	public void setInterface_( MAIN_NETWORK_INTERFACE  interface_) {
		this.interface_ = interface_;
	}
	/**
	 * @param policy the policy to set
	 */
	public void setPolicy( FIREWALL_RULE_POLICY  policy) {
		this.policy = policy;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus( Boolean  status) {
		this.status = status;
	}
	
	// Nothing to initialise because no element declares a default value.
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
