/*
 * Wraps a single BINARY_STREAM so the BinaryNotes coders can encode and decode it as the boxed
 * ASN.1 type EXEC_SYS_FW_UPDATE. Callers fill it with setValue before encoding and read it with
 * getValue after decoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType (
		name = "EXEC_SYS_FW_UPDATE"
	)
@ASN1PreparedElement
public class EXEC_SYS_FW_UPDATE implements IASN1PreparedElement {
  
  // Shared by every instance: getPreparedData returns this one object, which is built once when
  // the class loads.
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXEC_SYS_FW_UPDATE.class);
  
  @ASN1Element (
		    name = "EXEC-SYS-FW-UPDATE",
		    isOptional =  false ,
		    hasTag =  false ,
		    hasDefaultValue =  false 
		  )
  private  BINARY_STREAM  value;
  
	/**
	 * @return the value
	 */
	public  BINARY_STREAM  getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue( BINARY_STREAM  value) {
		this.value = value;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
