/*
 * Boxes one SEQUENCE OF DATA_EXPORT_LIST_ITEM as the single ASN.1 value SET-DATA-EXPORTS for the
 * BinaryNotes coder. Callers replace or read the whole collection through the accessor pair, and
 * the coder gets the layout from the shared prepared data.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "SET_DATA_EXPORTS" )
public class SET_DATA_EXPORTS  implements IASN1PreparedElement  {
    
    // isSetOf = false makes this an ordered SEQUENCE OF, not a SET OF.
    @ASN1SequenceOf(name = "SET-DATA-EXPORTS", isSetOf = false )
    private Collection<DATA_EXPORT_LIST_ITEM>  value = null;
    
	public Collection<DATA_EXPORT_LIST_ITEM> getValue () { 
		return value;
	}
	
	
	// Keeps the caller's collection reference with no copy, so later edits to it show up here.
	public void setValue (Collection<DATA_EXPORT_LIST_ITEM> value ) {
		this.value = value;
	}
	
    
    @Override
	public void initWithDefaults() {
		
	}
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_DATA_EXPORTS.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
