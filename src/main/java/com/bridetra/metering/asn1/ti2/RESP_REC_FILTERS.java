/*
 * Wraps an ordered collection of REC_FILTER_LIST_ITEM entries as the boxed type RESP_REC_FILTERS
 * for encoding and decoding through the BinaryNotes coder.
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
@ASN1BoxedType( name = "RESP_REC_FILTERS" )
public class RESP_REC_FILTERS implements IASN1PreparedElement
{
    
    /**
     * Setting isSetOf to false marks this as a SEQUENCE OF, not a SET OF. The field starts null
     * rather than empty, so an object that was never set holds no list at all.
     */
    @ASN1SequenceOf( name = "RESP-REC-FILTERS", isSetOf =  false )
    private Collection<REC_FILTER_LIST_ITEM> value = null;
    
	public Collection<REC_FILTER_LIST_ITEM> getValue() {
		return value;
	}

	public void setValue(Collection<REC_FILTER_LIST_ITEM> value) {
		this.value = value;
	}
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_REC_FILTERS.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
