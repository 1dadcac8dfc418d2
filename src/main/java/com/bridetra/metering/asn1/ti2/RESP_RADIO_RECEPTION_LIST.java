/*
 * Wraps a RADIO_RECEPTION_LIST_STREAM as the boxed type RESP_RADIO_RECEPTION_LIST. Unlike the list
 * responses that hold a Collection, this one wraps the stream type whole as a single mandatory,
 * untagged element.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_RADIO_RECEPTION_LIST" )
public class RESP_RADIO_RECEPTION_LIST implements IASN1PreparedElement
{
    
    @ASN1Element( name = "RESP-RADIO-RECEPTION-LIST", isOptional =  false , hasTag =  false, hasDefaultValue = false )
    private RADIO_RECEPTION_LIST_STREAM value;
    
    public RADIO_RECEPTION_LIST_STREAM getValue() {
        return value;
    }

    public void setValue(RADIO_RECEPTION_LIST_STREAM value) {
        this.value = value;
    }
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_RADIO_RECEPTION_LIST.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    /**
     * No defaults to apply; value stays null until it is set.
     */
    public void initWithDefaults() {
    }
}
