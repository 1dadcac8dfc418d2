/*
 * Wraps one MAIN_NETWORK_INTERFACE value as the boxed type RESP_MAIN_NETWORK_INTERFACE so the
 * BinaryNotes coder can encode and decode it as a response of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_MAIN_NETWORK_INTERFACE" )
public class RESP_MAIN_NETWORK_INTERFACE implements IASN1PreparedElement
{
    
    /**
     * No tag and not optional, so the wrapped value keeps the inner type's own encoding and must
     * be present.
     */
    @ASN1Element( name = "RESP-MAIN-NETWORK-INTERFACE", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private MAIN_NETWORK_INTERFACE value;
    
    public MAIN_NETWORK_INTERFACE getValue() {
        return value;
    }

    public void setValue(MAIN_NETWORK_INTERFACE value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_MAIN_NETWORK_INTERFACE.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    /**
     * Nothing to default; value stays null until setValue is called.
     */
    public void initWithDefaults() {
    }
}
