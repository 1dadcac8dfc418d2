/*
 * Groups the settings of one wireless interface as an ASN.1 SEQUENCE of SSID, security and network
 * settings, all required and tagged 0 to 2. The network settings reuse the LAN_INTERFACE type. The
 * class holds no logic: callers build each part, including choosing an alternative on
 * WLAN_SECURITY, and pass them to the setters.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "WLAN_INTERFACE", isSet = false )
public class WLAN_INTERFACE implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(WLAN_INTERFACE.class);
	}
	
	
	@ASN1Element ( name = "ssid", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	
	

	private WLAN_SSID  ssid = null;
	// Explicit tag because WLAN_SECURITY is a CHOICE, whose alternative tag must stay visible for
	// the decoder to know which security mode was sent.
	@ASN1Element ( name = "security", isImplicitTag = false, hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false  )
	
	

	private WLAN_SECURITY  security = null;
	// Also explicitly tagged, so tag 2 wraps the whole LAN_INTERFACE encoding instead of replacing
	// its outer tag.
	@ASN1Element ( name = "network-settings", isImplicitTag = false, hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false  )
	
	

	private LAN_INTERFACE  network_settings = null;
	

	public LAN_INTERFACE getNetwork_settings() {
		return this.network_settings;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public WLAN_SECURITY getSecurity() {
		return this.security;
	}

	public WLAN_SSID getSsid() {
		return this.ssid;
	}

	public void initWithDefaults() {
	}

	public void setNetwork_settings(LAN_INTERFACE value) {
		this.network_settings = value;
	}

	public void setSecurity(WLAN_SECURITY value) {
		this.security = value;
	}

	public void setSsid(WLAN_SSID value) {
		this.ssid = value;
	}

}
