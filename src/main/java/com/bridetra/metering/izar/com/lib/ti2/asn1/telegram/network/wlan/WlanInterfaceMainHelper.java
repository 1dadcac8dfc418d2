/*
 * Converts between the ASN.1 WLAN_INTERFACE message and flat, editable fields: an SSID, three
 * security-mode flags and a password. The network settings go through the inherited LAN read and
 * write. read fills the fields from a decoded message, and write builds a new message from the
 * current field values.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan;

import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.asn1.ti2.WLAN_INTERFACE;
import com.bridetra.metering.asn1.ti2.WLAN_SECURITY;
import com.bridetra.metering.asn1.ti2.WLAN_SECURITY_WEP;
import com.bridetra.metering.asn1.ti2.WLAN_SECURITY_WPA_WPA2_PSK;
import com.bridetra.metering.asn1.ti2.WLAN_SSID;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainHelper;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

public final class WlanInterfaceMainHelper extends LanInterfaceMainHelper {

	@Getter
	@Setter
	private String ssid = "";

	@Getter
	@Setter
	private Boolean securityOpen = Boolean.FALSE;

	@Getter
	@Setter
	private Boolean securityWep = Boolean.FALSE;

	@Getter
	@Setter
	private Boolean securityWpaWpa2Psk = Boolean.FALSE;

	@Getter
	@Setter
	private String password = "";

	public void read(final WLAN_INTERFACE wlanInterface) {
		readLan(wlanInterface.getNetwork_settings());
		ssid = wlanInterface.getSsid().getValue();

		securityOpen = wlanInterface.getSecurity().isOpenSelected();
		securityWep = wlanInterface.getSecurity().isWepSelected();
		securityWpaWpa2Psk = wlanInterface.getSecurity().isWpa_wpa2_pskSelected();

		// Only the WEP and WPA/WPA2-PSK choices carry a password. When open is selected, the
		// password field keeps whatever value it held before.
		if (securityWep) {
			final WLAN_SECURITY_WEP security_wep = wlanInterface.getSecurity().getWep();
			password = UTF8StringUtils.decode(security_wep.getPassword());

		} else if (securityWpaWpa2Psk) {
			final WLAN_SECURITY_WPA_WPA2_PSK security_wpa_wpa2_psk = wlanInterface.getSecurity().getWpa_wpa2_psk();
			password = UTF8StringUtils.decode(security_wpa_wpa2_psk.getPassword());
		}
	}

	/**
	 * Creates a new WLAN_INTERFACE on each call and does not change the helper's fields, so it can
	 * be called repeatedly.
	 */
	public WLAN_INTERFACE write() {
		final WLAN_INTERFACE wlanInterface = new WLAN_INTERFACE();
		final WLAN_SSID wlan_ssid = new WLAN_SSID(ssid);
		wlanInterface.setSsid(wlan_ssid);

		final WLAN_SECURITY wlan_security = new WLAN_SECURITY();

		// The flags are tested in the order open, WEP, WPA/WPA2-PSK, and the first true flag wins.
		// For example, open and WEP both true writes open. If all three are false, no security
		// choice is selected.
		if (securityOpen) {
			wlan_security.selectOpen();

		} else if (securityWep) {
			final WLAN_SECURITY_WEP security_wep = new WLAN_SECURITY_WEP();
			final UTF8_STRING utf8_string = UTF8StringUtils.encode(password);
			security_wep.setPassword(utf8_string);
			wlan_security.selectWep(security_wep);

		} else if (securityWpaWpa2Psk) {
			final WLAN_SECURITY_WPA_WPA2_PSK security_wpa_wpa2_psk = new WLAN_SECURITY_WPA_WPA2_PSK();
			final UTF8_STRING utf8_string = UTF8StringUtils.encode(password);
			security_wpa_wpa2_psk.setPassword(utf8_string);
			wlan_security.selectWpa_wpa2_psk(security_wpa_wpa2_psk);
		}

		wlanInterface.setSecurity(wlan_security);
		wlanInterface.setNetwork_settings(writeLan());
		return wlanInterface;
	}
}
