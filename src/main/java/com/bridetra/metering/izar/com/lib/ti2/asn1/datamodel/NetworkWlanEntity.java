package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumEncryptionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan.WlanInterfaceMainGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan.WlanInterfaceMainResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan.WlanInterfaceMainSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

public class NetworkWlanEntity extends AbstractNetworkEntity {

	public static final String ENCRYPTION_TYPE_STRING = "EncryptionType";
	public static final String PASS_WORD_STRING = "Password";
	public static final String SSID_STRING = "SSID";

	@Getter
	private String password = StringUtils.EMPTY;
	@Getter
	private String ssid = StringUtils.EMPTY;
	@Getter
	private EnumEncryptionType encryptionType = EnumEncryptionType.OPEN;

	public NetworkWlanEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
		addFeature(new EntityFeature(new WlanInterfaceMainGetTelegram(), true));
		addFeature(new EntityFeature(new WlanInterfaceMainSetTelegram(), true));
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram message) {
		if (message instanceof WlanInterfaceMainResponseTelegram) {
			WlanInterfaceMainResponseTelegram wlanResponse = (WlanInterfaceMainResponseTelegram) message;

			this.ssid = wlanResponse.getSsid();
			this.password = wlanResponse.getPassword();

			if (wlanResponse.getSecurityOpen()) {
				setEncryptionType(EnumEncryptionType.OPEN);
			}
			if (wlanResponse.getSecurityWep()) {
				setEncryptionType(EnumEncryptionType.WEP);
			}
			if (wlanResponse.getSecurityWpaWpa2Psk()) {
				setEncryptionType(EnumEncryptionType.WPA2PSK);
			}

			String dhcpname = wlanResponse.getDhcpName();
			this.dhcpEnabled = StringUtils.isNotEmpty(dhcpname);
			if (this.dhcpEnabled) {
				this.dhcpname = dhcpname;
			} else {
				this.broadcast = wlanResponse.getBroadcast();
				this.dns1 = wlanResponse.getDns();
				this.dns2 = wlanResponse.getDns2();
				this.gateway = wlanResponse.getGateway();
				this.ipaddress = wlanResponse.getIp4Address();
				this.subnetmask = wlanResponse.getMask();
			}

			return true;
		}

		return false;
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		final List<ITertiaryTelegram> result = new ArrayList<>();
		if (isDirty()) {
			final WlanInterfaceMainSetTelegram setTelegram = new WlanInterfaceMainSetTelegram();
			setTelegram.setSsid(ssid);

			if (this.encryptionType == EnumEncryptionType.WEP) {
				setTelegram.setSecurityWep(true);
				setTelegram.setPassword(this.password);
			} else if (this.encryptionType == EnumEncryptionType.WPA2PSK) {
				setTelegram.setSecurityWpaWpa2Psk(true);
				setTelegram.setPassword(this.password);
			} else {
				setTelegram.setSecurityOpen(true);
			}

			if (isDhcpEnabled()) {
				setTelegram.setDhcpName(this.dhcpname);
			} else {
				if (broadcast != null && broadcast.length() > 0) {
					setTelegram.setBroadcast(broadcast);
				}
				if (gateway != null && gateway.length() > 0) {
					setTelegram.setGateway(gateway);
				}
				if (subnetmask != null && subnetmask.length() > 0) {
					setTelegram.setMask(subnetmask);
				}
				if (dns1 != null && dns1.length() > 0) {
					setTelegram.setDns(dns1);
				}
				if (dns2 != null && dns2.length() > 0) {
					setTelegram.setDns2(dns2);
				}

				setTelegram.setIp4Address(this.ipaddress);
			}
			result.add(setTelegram);
		}
		return result;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		final Map<String, String> profile = super.getProfileOwn();

		if (isSupported()) {
			final String prefix = getProfileKeyPrefix();

			profile.put(prefix + SSID_STRING, this.ssid);
			profile.put(prefix + ENCRYPTION_TYPE_STRING, this.encryptionType.name());

			if (this.encryptionType == EnumEncryptionType.WEP || this.encryptionType == EnumEncryptionType.WPA2PSK) {
				profile.put(prefix + PASS_WORD_STRING, this.password);
			}
		}

		return profile;
	}

	@Override
	public void setProfileOwn(Map<String, String> map) {
		if (isSupported()) {
			super.setProfileOwn(map);

			final String prefix = getProfileKeyPrefix();

			setSSID(map.get(prefix + NetworkWlanEntity.SSID_STRING));
			setEncryptionType(EnumEncryptionType.getFromString(map.get(prefix + NetworkWlanEntity.ENCRYPTION_TYPE_STRING)));
			if (this.encryptionType == EnumEncryptionType.WEP || this.encryptionType == EnumEncryptionType.WPA2PSK) {
				setPassword(map.get(prefix + NetworkWlanEntity.PASS_WORD_STRING));
			}
		}
	}

	@Override
	public void setDhcpEnabled(boolean dhcpEnabled) {
		setDirty(true);
		this.dhcpEnabled = dhcpEnabled;
	}

	public void setSSID(String name) {
		ssid = name;
		setDirty(true);
	}

	public final void setEncryptionType(EnumEncryptionType encryptionType) {
		setDirty(true);
		this.encryptionType = encryptionType;
	}

	public final void setPassword(String password) {
		this.password = password;
		setDirty(true);
	}

	@Override
	public boolean setMessageResponse2(HyTertiary rs) {
		// Nothing to be done here
		return true;
	}

	@Override
	@Generated
	protected boolean canEqual(Object o) {
		return o instanceof NetworkWlanEntity;
	}

	@Override
	@Generated
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof NetworkWlanEntity)) {
			return false;
		}
		NetworkWlanEntity other = (NetworkWlanEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		String thisPassword = getPassword();
		String otherPassword = other.getPassword();
		if (thisPassword == null ? otherPassword != null : !thisPassword.equals(otherPassword)) {
			return false;
		}
		String thisSsid = getSsid();
		String otherSsid = other.getSsid();
		if (thisSsid == null ? otherSsid != null : !thisSsid.equals(otherSsid)) {
			return false;
		}
		EnumEncryptionType thisEncryptionType = getEncryptionType();
		EnumEncryptionType otherEncryptionType = other.getEncryptionType();
		if (thisEncryptionType == null ? otherEncryptionType != null : !thisEncryptionType.equals(otherEncryptionType)) {
			return false;
		}
		return true;
	}

	@Override
	@Generated
	public int hashCode() {
		int result = super.hashCode();
		String thisPassword = getPassword();
		result = result * 59 + (thisPassword == null ? 43 : thisPassword.hashCode());
		String thisSsid = getSsid();
		result = result * 59 + (thisSsid == null ? 43 : thisSsid.hashCode());
		EnumEncryptionType thisEncryptionType = getEncryptionType();
		return result * 59 + (thisEncryptionType != null ? thisEncryptionType.hashCode() : 43);
	}
}
