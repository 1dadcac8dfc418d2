/*
 * Wraps a REC_FILTER_LIST_DESC value as the boxed type RESP_REC_FILTERS_DESC, giving that value a
 * named response type of its own for the coder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_REC_FILTERS_DESC" )
public class RESP_REC_FILTERS_DESC implements IASN1PreparedElement
{
    
    /**
     * Mandatory and untagged, so the wrapper adds no tag and the value must be set before
     * encoding.
     */
    @ASN1Element( name = "RESP-REC-FILTERS-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private REC_FILTER_LIST_DESC value;
    
    public REC_FILTER_LIST_DESC getValue() {
        return value;
    }

    public void setValue(REC_FILTER_LIST_DESC value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_REC_FILTERS_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
