/*
 * Models the BINARY_STREAM ASN.1 SEQUENCE, which pairs a STREAM_INFO under tag 0 with a
 * BINARY_STRING payload under tag 1. The org.bn coder handles both through the annotated fields.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "BINARY_STREAM", isSet = false )
@ASN1PreparedElement
public class BINARY_STREAM implements IASN1PreparedElement {

    /**
     * Prepared metadata is built once from the annotations and shared by every instance.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(BINARY_STREAM.class);


    /**
     * Mandatory, with no default; it stays null until setStreaming_information is called.
     */
    @ASN1Element(name = "streaming-information", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
    private STREAM_INFO streaming_information = null;


    /**
     * The payload is a BINARY_STRING, whose octet value carries a size constraint of 0 to 10000.
     * Like the member above, it is mandatory and starts null.
     */
    @ASN1Element(name = "data", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
    private BINARY_STRING data = null;


    public STREAM_INFO getStreaming_information() {
        return this.streaming_information;
    }


    public void setStreaming_information(STREAM_INFO value) {
        this.streaming_information = value;
    }

    public BINARY_STRING getData() {
        return this.data;
    }


    public void setData(BINARY_STRING value) {
        this.data = value;
    }





    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }
}
