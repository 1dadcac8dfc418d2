/*
 * Boxes a Long as the ASN.1 INTEGER type SECOND for the BinaryNotes coder. The value comes from
 * the one-argument constructor or from setValue, and it is null after the no-argument constructor.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "SECOND" )
public class SECOND  implements IASN1PreparedElement  {
    

    // Long lets the value span 64-bit integers and also be null.
    @ASN1Integer ( name = "SECOND" )
    private Long  value = null;
    
	public Long getValue () { 
		return value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SECOND.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	
	// Stores the argument as given, null included.
	public SECOND(Long  value) {
		this.value = value; 
	}
    
    /**
	 * Default Constructor
	 */
	public SECOND() {
        super();
	}
	public void setValue(Long value) { this.value = value; }
}
