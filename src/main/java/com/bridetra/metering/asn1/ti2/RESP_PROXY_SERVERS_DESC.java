/*
 * Wraps a PROXY_SERVER_LIST_DESC value as the boxed type RESP_PROXY_SERVERS_DESC. It holds one
 * mandatory, untagged element for the BinaryNotes coder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_PROXY_SERVERS_DESC" )
public class RESP_PROXY_SERVERS_DESC implements IASN1PreparedElement
{
    
    @ASN1Element( name = "RESP-PROXY-SERVERS-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private PROXY_SERVER_LIST_DESC value;
    
    public PROXY_SERVER_LIST_DESC getValue() {
        return value;
    }

    public void setValue(PROXY_SERVER_LIST_DESC value) {
        this.value = value;
    }
    
    /**
     * Static and built when the class loads, so every instance shares the same metadata that
     * getPreparedData returns.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_PROXY_SERVERS_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
