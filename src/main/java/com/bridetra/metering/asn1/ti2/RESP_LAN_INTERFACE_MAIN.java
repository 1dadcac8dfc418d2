/*
 * Wraps one LAN_INTERFACE value as the ASN.1 boxed type RESP_LAN_INTERFACE_MAIN, so that value can
 * be encoded and decoded as a response in its own right.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_LAN_INTERFACE_MAIN" )
public class RESP_LAN_INTERFACE_MAIN implements IASN1PreparedElement
{
    
    /**
     * Untagged and mandatory, so the wrapper adds no tag of its own and the value must be set
     * before encoding.
     */
    @ASN1Element( name = "RESP-LAN-INTERFACE-MAIN", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private LAN_INTERFACE value;
    
    public LAN_INTERFACE getValue() {
        return value;
    }

    public void setValue(LAN_INTERFACE value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_LAN_INTERFACE_MAIN.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
