/*
 * Boxes a SEQUENCE OF FIREWALL_RULE_POLICY for the BinaryNotes coders. It is an ordered list that
 * may hold several accept or drop entries, repeats included.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType (
		name = "FIREWALL_RULE_POLICY_DESC"
	)
@ASN1PreparedElement
public class FIREWALL_RULE_POLICY_DESC implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FIREWALL_RULE_POLICY_DESC.class);
  
  // Starts null rather than empty, so getValue returns null until a collection is set or decoded.
  @ASN1SequenceOf(
		    name = "FIREWALL-RULE-POLICY-DESC",
		    isSetOf = false 
		  )
  private  Collection<FIREWALL_RULE_POLICY>  value = null;
  
	/**
	 * @return the value
	 */
	public  Collection<FIREWALL_RULE_POLICY>  getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue( Collection<FIREWALL_RULE_POLICY>  value) {
		this.value = value;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
  /**
   * Default constructor.
   */
  public FIREWALL_RULE_POLICY_DESC() {
  }
  
  /**
   * Constructor for ease of use.
   * 
   */
  public FIREWALL_RULE_POLICY_DESC(Collection<FIREWALL_RULE_POLICY> _value) {
        // Goes through setValue, so the given collection itself is stored without copying, and
        // later changes to it appear in this object.
        setValue(_value);
  }
  
  
}
