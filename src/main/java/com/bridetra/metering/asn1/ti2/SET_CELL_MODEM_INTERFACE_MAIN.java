/*
 * Boxes one CELL_MODEM_INTERFACE as the ASN.1 type SET-CELL-MODEM-INTERFACE-MAIN for the
 * BinaryNotes coder. The value is set and read through one accessor pair and stays null until set,
 * since initWithDefaults assigns nothing.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "SET_CELL_MODEM_INTERFACE_MAIN" )
public class SET_CELL_MODEM_INTERFACE_MAIN  implements IASN1PreparedElement  {
    

    // Mandatory and untagged, so the wrapper carries the inner type's encoding directly.
    @ASN1Element ( name = "SET-CELL-MODEM-INTERFACE-MAIN", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private CELL_MODEM_INTERFACE  value = null;
    
	public CELL_MODEM_INTERFACE getValue () { 
		return value;
	}
	
	
	public void setValue (CELL_MODEM_INTERFACE value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// One object per class, built at class load and returned to every caller.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_CELL_MODEM_INTERFACE_MAIN.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
