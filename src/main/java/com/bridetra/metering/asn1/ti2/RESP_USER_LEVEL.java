/*
 * Boxes one USER_LEVEL as the ASN.1 type RESP-USER-LEVEL, with no tag of its own, for the
 * BinaryNotes coder. The value moves through setValue and getValue and is null on a fresh
 * instance.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "RESP_USER_LEVEL" )
public class RESP_USER_LEVEL  implements IASN1PreparedElement  {
    

    // Non-optional, so set it before encoding; a null here has no valid encoding.
    @ASN1Element ( name = "RESP-USER-LEVEL", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private USER_LEVEL  value = null;
    
	public USER_LEVEL getValue () { 
		return value;
	}
	
	
	public void setValue (USER_LEVEL value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// One object per class, created at class load and shared.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_USER_LEVEL.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
