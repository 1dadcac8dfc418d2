/*
 * Wraps an NTP_STATE value as the boxed type RESP_NTP_STATE, so the coder can handle that state as
 * a response in its own right.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_NTP_STATE" )
public class RESP_NTP_STATE implements IASN1PreparedElement
{
    
    /**
     * Required and untagged; it starts null and has to be set through setValue before the object
     * is encoded.
     */
    @ASN1Element( name = "RESP-NTP-STATE", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private NTP_STATE value;
    
    public NTP_STATE getValue() {
        return value;
    }

    public void setValue(NTP_STATE value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_NTP_STATE.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
