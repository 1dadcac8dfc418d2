/*
 * Boxes one DEVICE_LIST_STREAM as the named ASN.1 type RESP_DEVICES for encoding and decoding by
 * BinaryNotes.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_DEVICES" )
@ASN1PreparedElement
public class RESP_DEVICES implements IASN1PreparedElement {
	
	// hasTag false means the encoding is the DEVICE_LIST_STREAM's own.
	@ASN1Element ( name = "RESP-DEVICES", isOptional =  false , hasTag =  false, hasDefaultValue =  false )
	private DEVICE_LIST_STREAM value = null;
	
	
	// Metadata built once at class load and shared across instances.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_DEVICES.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public DEVICE_LIST_STREAM getValue() {
		return this.value;
	}


	// Empty: the single element has no default.
	@Override
	public void initWithDefaults() {
		
	}


	public void setValue(DEVICE_LIST_STREAM value) {
		this.value = value;
	}

}
