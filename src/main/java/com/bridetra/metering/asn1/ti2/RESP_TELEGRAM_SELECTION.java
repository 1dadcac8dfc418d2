/*
 * Boxes one TELEGRAM_SELECTION_STREAM as the ASN.1 type RESP-TELEGRAM-SELECTION for the
 * BinaryNotes coder. Callers set and read the single value through one accessor pair, and
 * initWithDefaults leaves it null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "RESP_TELEGRAM_SELECTION" )
public class RESP_TELEGRAM_SELECTION  implements IASN1PreparedElement  {
    

    // hasTag = false means the wrapper adds no tag, so the inner type's encoding stands alone.
    @ASN1Element ( name = "RESP-TELEGRAM-SELECTION", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private TELEGRAM_SELECTION_STREAM  value = null;
    
	public TELEGRAM_SELECTION_STREAM getValue () { 
		return value;
	}
	
	
	public void setValue (TELEGRAM_SELECTION_STREAM value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// One object per class, built at class load and returned by getPreparedData.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_TELEGRAM_SELECTION.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
