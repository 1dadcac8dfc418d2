/*
 * Pairs an index with an NTP server host name as one ASN.1 SEQUENCE entry, index under context tag
 * 0 and server under tag 1, for the BinaryNotes coders. Both fields start null and are declared
 * non-optional, so each item needs both set before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "NTP_SERVER_LIST_ITEM", isSet = false )
public class NTP_SERVER_LIST_ITEM implements IASN1PreparedElement {

	/**
	 * One instance per class, shared by every item through getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( NTP_SERVER_LIST_ITEM.class);
	
	@ASN1Element(name = "index", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false )
	private INDEX index = null;
	
	@ASN1Element(name = "server", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false )
	private HOST_NAME server = null;
	
	
	public INDEX getIndex() {
		return index;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public HOST_NAME getServer() {
		return server;
	}

	public void initWithDefaults() {
	}

	public void setIndex(INDEX index) {
		this.index = index;
	}

	public void setServer(HOST_NAME server) {
		this.server = server;
	} 
}
