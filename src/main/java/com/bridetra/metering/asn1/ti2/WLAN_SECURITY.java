/*
 * Models WLAN security as an ASN.1 CHOICE between an open network, WEP and a WPA/WPA2 pre-shared
 * key, tagged 0 to 2. Each select method stores one alternative and nulls the other two. The
 * is-Selected methods test for non-null, so after any select call at most one of them returns
 * true. The open case carries no data; a NullObject marks it.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;
import org.bn.types.NullObject;

@ASN1Choice ( name = "WLAN_SECURITY" )
@ASN1PreparedElement
public class WLAN_SECURITY implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(WLAN_SECURITY.class);
	}
	
	
	@ASN1Null( name = "open" )
	@ASN1Element ( name = "open", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	private NullObject  open = null;
	@ASN1Element ( name = "wep", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false  )
	private WLAN_SECURITY_WEP  wep = null;
	@ASN1Element ( name = "wpa-wpa2-psk", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false  )
	private WLAN_SECURITY_WPA_WPA2_PSK  wpa_wpa2_psk = null;
	
	// Supplies a NullObject because selection is judged by non-null; selectOpen(null) would clear
	// all three fields and leave none selected.
	public void selectOpen() {
		selectOpen(new NullObject());
	}
	
	public void selectOpen(NullObject open) {
		this.open = open;
		this.setWep(null);
		this.setWpa_wpa2_psk(null);
	}
	
	// Private, so outside code can switch alternatives only through the select methods, which keep
	// the other two cleared.
	private void setOpen(NullObject open) {
		this.open = open;
	}
	private void setWep(WLAN_SECURITY_WEP wep) {
		this.wep = wep;
	}
	private void setWpa_wpa2_psk(WLAN_SECURITY_WPA_WPA2_PSK wpa_wpa2_psk) {
		this.wpa_wpa2_psk = wpa_wpa2_psk;
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public WLAN_SECURITY_WEP getWep() {
		return this.wep;
	}

	public WLAN_SECURITY_WPA_WPA2_PSK getWpa_wpa2_psk() {
		return this.wpa_wpa2_psk;
	}

	public void initWithDefaults() {
	}

	// Example: after selectWep(w) then selectOpen(), isWepSelected is false and getWep returns
	// null, because selectOpen cleared it.
	public boolean isOpenSelected() {
		return (this.open != null);
	}

	public boolean isWepSelected() {
		return (this.wep != null);
	}

	public boolean isWpa_wpa2_pskSelected() {
		return (this.wpa_wpa2_psk != null);
	}

	public void selectWep(WLAN_SECURITY_WEP wep) {
		this.wep = wep;
		this.setOpen(null);
		this.setWpa_wpa2_psk(null);
	}

	public void selectWpa_wpa2_psk(WLAN_SECURITY_WPA_WPA2_PSK wpa_wpa2_psk) {
		this.wpa_wpa2_psk = wpa_wpa2_psk;
		this.setOpen(null);
		this.setWep(null);
	}


	public NullObject getOpen() { return this.open; }
}
