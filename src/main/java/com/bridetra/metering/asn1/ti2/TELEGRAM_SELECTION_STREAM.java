/*
 * Pairs streaming information with one telegram selection item as a two-member ASN.1 SEQUENCE,
 * with both members required and tagged 0 and 1. It is a plain holder: setters fill it, the coder
 * reads the annotated fields, and nothing here checks or defaults them.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "TELEGRAM_SELECTION_STREAM", isSet = false )
public class TELEGRAM_SELECTION_STREAM implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(TELEGRAM_SELECTION_STREAM.class);
	}
	
	
	// Required, yet starts null; no code in this class fills it, so the caller must set it.
	@ASN1Element ( name = "streaming-information", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	
	

	private STREAM_INFO  streaming_information = null;
	// Holds one TELEGRAM_SELECTION_ITEM, stored as the reference passed to the setter.
	@ASN1Element ( name = "telegram-selection-item", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false  )
	
	

	private TELEGRAM_SELECTION_ITEM  telegram_selection_item = null;
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public STREAM_INFO getStreaming_information() {
		return this.streaming_information;
	}

	public TELEGRAM_SELECTION_ITEM getTelegram_selection_item() {
		return this.telegram_selection_item;
	}

	public void initWithDefaults() {
	}

	public void setStreaming_information(STREAM_INFO value) {
		this.streaming_information = value;
	}

	public void setTelegram_selection_item(TELEGRAM_SELECTION_ITEM value) {
		this.telegram_selection_item = value;
	}

}
