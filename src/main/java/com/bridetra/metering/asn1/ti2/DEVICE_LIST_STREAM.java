/*
 * Pairs stream information with one device entry as a two-element ASN.1 SEQUENCE. Both elements
 * are required and context-tagged 0 and 1, so a single DEVICE_LIST_ITEM travels together with its
 * STREAM_INFO.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(
		name = "DEVICE_LIST_STREAM",
		isSet = false 
)
public class DEVICE_LIST_STREAM implements IASN1PreparedElement
{
	/**
	 * Required at tag 0. There is no presence check, so it must be set before encoding.
	 */
	@ASN1Element(
			name = "streaming-information",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	
	private STREAM_INFO streaming_information = null;
	/**
	 * Required at tag 1, holding a single DEVICE_LIST_ITEM rather than a collection.
	 */
	@ASN1Element(
			name = "device",
			isOptional =  false ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	
	private DEVICE_LIST_ITEM device = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DEVICE_LIST_STREAM.class);

	public DEVICE_LIST_ITEM getDevice() {
		return device;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public STREAM_INFO getStreaming_information() {
		return streaming_information;
	}

	/**
	 * Leaves both fields null; a caller fills them through the two set methods.
	 */
	public void initWithDefaults() {
	}

	public void setDevice(DEVICE_LIST_ITEM device) {
		this.device = device;
	}

	public void setStreaming_information(STREAM_INFO streaming_information) {
		this.streaming_information = streaming_information;
	}

}
