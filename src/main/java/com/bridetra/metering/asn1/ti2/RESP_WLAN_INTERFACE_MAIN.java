/*
 * Boxes one WLAN_INTERFACE as the ASN.1 type RESP-WLAN-INTERFACE-MAIN for the BinaryNotes coder.
 * Callers set and read the single value through one accessor pair, and initWithDefaults leaves it
 * null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "RESP_WLAN_INTERFACE_MAIN" )
public class RESP_WLAN_INTERFACE_MAIN  implements IASN1PreparedElement  {
    

    // hasTag = false adds no tag, so the inner type's encoding is used as is.
    @ASN1Element ( name = "RESP-WLAN-INTERFACE-MAIN", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private WLAN_INTERFACE  value = null;
    
	public WLAN_INTERFACE getValue () { 
		return value;
	}
	
	
	public void setValue (WLAN_INTERFACE value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Built once at class load and returned to every caller of getPreparedData.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_WLAN_INTERFACE_MAIN.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
