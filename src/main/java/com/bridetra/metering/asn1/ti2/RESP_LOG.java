/*
 * Wraps a LOG_ENTRY_STREAM as the boxed type RESP_LOG, giving that stream a named response type of
 * its own for the coder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_LOG" )
public class RESP_LOG implements IASN1PreparedElement
{
    
    @ASN1Element( name = "RESP-LOG", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private LOG_ENTRY_STREAM value;
    
    public LOG_ENTRY_STREAM getValue() {
        return value;
    }

    public void setValue(LOG_ENTRY_STREAM value) {
        this.value = value;
    }
    
    /**
     * Built when the class loads and shared by all instances; getPreparedData returns this same
     * object on every call.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_LOG.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
