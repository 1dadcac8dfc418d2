/*
 * Wraps one MAIN_NETWORK_INTERFACE_DESC value as the boxed type RESP_MAIN_NETWORK_INTERFACE_DESC
 * so the coder can treat it as a response type of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_MAIN_NETWORK_INTERFACE_DESC" )
public class RESP_MAIN_NETWORK_INTERFACE_DESC implements IASN1PreparedElement
{
    
    @ASN1Element( name = "RESP-MAIN-NETWORK-INTERFACE-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private MAIN_NETWORK_INTERFACE_DESC value;
    
    public MAIN_NETWORK_INTERFACE_DESC getValue() {
        return value;
    }

    public void setValue(MAIN_NETWORK_INTERFACE_DESC value) {
        this.value = value;
    }
    
    /**
     * Computed once per class from the annotations and handed back by getPreparedData, so the
     * coder does not need to inspect the class again for each instance.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_MAIN_NETWORK_INTERFACE_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
