/*
 * Pairs a STREAM_INFO with a single RADIO_RECEPTION_LIST_ITEM as an ASN.1 SEQUENCE, so one list
 * item travels together with its streaming information. Both elements are mandatory and start
 * null, so callers set both through the setters before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "RADIO_RECEPTION_LIST_STREAM", isSet = false )
public class RADIO_RECEPTION_LIST_STREAM implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RADIO_RECEPTION_LIST_STREAM.class);
	
 
	@ASN1Element ( name = "streaming-information", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private STREAM_INFO streaming_information = null;
	
	// This holds one item rather than a collection, so each instance carries exactly one entry;
	// tag 1 separates it from the streaming element under tag 0.
	@ASN1Element ( name = "radio-reception-list-item", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private RADIO_RECEPTION_LIST_ITEM radio_reception_list_item = null;
	

    public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public RADIO_RECEPTION_LIST_ITEM getRadio_reception_list_item() {
		return this.radio_reception_list_item;
	}


	public STREAM_INFO getStreaming_information() {
		return this.streaming_information;
	}


	public void initWithDefaults() {
	}


	public void setRadio_reception_list_item(
			RADIO_RECEPTION_LIST_ITEM radio_reception_list_item) {
		this.radio_reception_list_item = radio_reception_list_item;
	}


	public void setStreaming_information(STREAM_INFO streaming_information) {
		this.streaming_information = streaming_information;
	}


	
}
