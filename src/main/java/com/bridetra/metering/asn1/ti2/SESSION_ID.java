/*
 * Boxes one UTF8_STRING as the ASN.1 type SESSION-ID, with no tag of its own, for the BinaryNotes
 * coder. setValue and getValue pass the same reference in and out, and initWithDefaults leaves it
 * null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "SESSION_ID" )
public class SESSION_ID  implements IASN1PreparedElement  {
    

// setValue itself checks nothing against the 0 to 100 bounds declared here; only code that reads
// the annotation can act on them.
@ASN1Element ( name = "SESSION-ID", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
	@ASN1ValueRangeConstraint(
			min = 0,
			max = 100
	)
    private UTF8_STRING  value = null;
    
	public void setValue (UTF8_STRING value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Created once per class at class load and shared.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SESSION_ID.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	public UTF8_STRING getValue() { return this.value; }
}
