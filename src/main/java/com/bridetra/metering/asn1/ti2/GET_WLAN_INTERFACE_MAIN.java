/*
 * Maps the ASN.1 NULL type GET-WLAN-INTERFACE-MAIN for the BinaryNotes coders; instances carry no
 * fields.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null(name = "GET-WLAN-INTERFACE-MAIN")
@ASN1PreparedElement
public class GET_WLAN_INTERFACE_MAIN implements IASN1PreparedElement {
	/**
	 * Built once at class load from this class's annotations and handed out unchanged by
	 * getPreparedData to all instances.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(GET_WLAN_INTERFACE_MAIN.class);
	

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	public void initWithDefaults() {		
	}
}
