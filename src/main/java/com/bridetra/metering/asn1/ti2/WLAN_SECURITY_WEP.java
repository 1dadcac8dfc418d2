/*
 * Holds the WEP settings as a one-member ASN.1 SEQUENCE whose required password, tagged 0, is a
 * UTF8_STRING; WLAN_SECURITY carries it when WEP is selected. The password object is stored and
 * returned as given, with no checks on its length or content.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "WLAN_SECURITY_WEP", isSet = false )
public class WLAN_SECURITY_WEP implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(WLAN_SECURITY_WEP.class);
	}
	
	
	@ASN1Element ( name = "password", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	
	

	private UTF8_STRING  password = null;
	

	public UTF8_STRING getPassword() {
		return this.password;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	public void setPassword(UTF8_STRING value) {
		this.password = value;
	}

}
