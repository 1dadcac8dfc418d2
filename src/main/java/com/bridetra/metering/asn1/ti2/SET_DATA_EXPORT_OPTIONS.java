/*
 * Boxes one DATA_EXPORT_OPTIONS as the ASN.1 type SET-DATA-EXPORT-OPTIONS for the BinaryNotes
 * coder. Callers set and read the single value through one accessor pair, and initWithDefaults
 * leaves it null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "SET_DATA_EXPORT_OPTIONS" )
public class SET_DATA_EXPORT_OPTIONS  implements IASN1PreparedElement  {
    

    // hasTag = false adds no tag, so the inner type's encoding stands alone; the element is
    // mandatory.
    @ASN1Element ( name = "SET-DATA-EXPORT-OPTIONS", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private DATA_EXPORT_OPTIONS  value = null;
    
	public DATA_EXPORT_OPTIONS getValue () { 
		return value;
	}
	
	
	public void setValue (DATA_EXPORT_OPTIONS value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Built once when the class loads and shared by every instance.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_DATA_EXPORT_OPTIONS.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
