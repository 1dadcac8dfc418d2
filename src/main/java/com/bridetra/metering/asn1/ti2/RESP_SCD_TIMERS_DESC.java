/*
 * Wraps an SCD_TIMER_LIST_DESC value as the boxed type RESP_SCD_TIMERS_DESC so the coder can
 * encode and decode it as a response of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_SCD_TIMERS_DESC" )
public class RESP_SCD_TIMERS_DESC implements IASN1PreparedElement
{
    
    /**
     * No tag and not optional, so the wrapped value keeps its own encoding and is required.
     */
    @ASN1Element( name = "RESP-SCD-TIMERS-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private SCD_TIMER_LIST_DESC value;
    
    public SCD_TIMER_LIST_DESC getValue() {
        return value;
    }

    public void setValue(SCD_TIMER_LIST_DESC value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SCD_TIMERS_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    /**
     * Nothing to default; value remains null until setValue is called.
     */
    public void initWithDefaults() {
    }
}
