/*
 * Wraps one LAN_INTERFACE_DESC value as the boxed type RESP_LAN_INTERFACE_MAIN_DESC for the
 * BinaryNotes coder, with the class metadata prepared once and shared.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_LAN_INTERFACE_MAIN_DESC" )
public class RESP_LAN_INTERFACE_MAIN_DESC implements IASN1PreparedElement
{
    
    /**
     * The element name matches the class name except that it uses hyphens. Because it has no tag
     * and is not optional, the wrapped value is required and encoded as it stands.
     */
    @ASN1Element( name = "RESP-LAN-INTERFACE-MAIN-DESC", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private LAN_INTERFACE_DESC value;
    
    public LAN_INTERFACE_DESC getValue() {
        return value;
    }

    public void setValue(LAN_INTERFACE_DESC value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_LAN_INTERFACE_MAIN_DESC.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
