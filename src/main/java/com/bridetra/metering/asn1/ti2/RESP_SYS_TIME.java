/*
 * Boxes one POSIX_TIME as the ASN.1 type RESP-SYS-TIME, with no tag of its own, for the
 * BinaryNotes coder. The value moves in and out through setValue and getValue and is null on a
 * fresh instance.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "RESP_SYS_TIME" )
public class RESP_SYS_TIME  implements IASN1PreparedElement  {
    

    // Non-optional, so a null value leaves nothing valid to encode.
    @ASN1Element ( name = "RESP-SYS-TIME", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private POSIX_TIME  value = null;
    
	public POSIX_TIME getValue () { 
		return value;
	}
	
	
	public void setValue (POSIX_TIME value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Created once at class load and shared by all instances.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SYS_TIME.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
