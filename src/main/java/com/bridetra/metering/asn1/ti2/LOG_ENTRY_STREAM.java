/*
 * Pairs a streaming-information header with one log entry as an ASN.1 SEQUENCE, in that order, for
 * the BinaryNotes coders. Both members carry context tags 0 and 1, start null and are declared
 * non-optional, so both should be set before the value goes to an encoder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "LOG_ENTRY_STREAM", isSet = false )
public class LOG_ENTRY_STREAM implements IASN1PreparedElement {

	/**
	 * Computed when the class loads and returned unchanged by getPreparedData for each instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( LOG_ENTRY_STREAM.class);
	
	@ASN1Element(name = "streaming-information", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false )
	private STREAM_INFO streaming_information = null;
	
	@ASN1Element(name = "data", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false )
	private LOG_ENTRY data = null;

	
	
	public LOG_ENTRY getData() {
		return data;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public STREAM_INFO getStreaming_information() {
		return streaming_information;
	}

	/**
	 * Empty because neither member declares a default value to fill in.
	 */
	public void initWithDefaults() {
	}

	public void setData(LOG_ENTRY data) {
		this.data = data;
	}

	public void setStreaming_information(STREAM_INFO streaming_information) {
		this.streaming_information = streaming_information;
	} 
}
