/*
 * Wraps a LIST_DESC value as the boxed type RESP_NTP_SERVERS_DESC. The element is mandatory and
 * untagged, so the wrapped value must be set before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_NTP_SERVERS_DESC" )
public class RESP_NTP_SERVERS_DESC implements IASN1PreparedElement
{
    
    @ASN1Element( name = "RESP-NTP-SERVERS-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private LIST_DESC value;
    
    public LIST_DESC getValue() {
        return value;
    }

    public void setValue(LIST_DESC value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_NTP_SERVERS_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    /**
     * Leaves value null, since the element declares no default.
     */
    public void initWithDefaults() {
    }
}
