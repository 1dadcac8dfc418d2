/*
 * Reports whether NTP is active as a one-member ASN.1 SEQUENCE holding a boolean under context tag
 * 0, for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "NTP_STATE", isSet = false )
public class NTP_STATE implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( NTP_STATE.class);
	
	/**
	 * A boxed Boolean that starts at null, so an unset state differs from false; the element is
	 * non-optional, so it has to be set to true or false before encoding.
	 */
	@ASN1Element(name = "ntp-active", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false )
	@ASN1Boolean( name = "" )
	private Boolean ntp_active = null;

	public Boolean getNtp_active() {
		return ntp_active;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	public void setNtp_active(Boolean ntp_active) {
		this.ntp_active = ntp_active;
	} 
}
