/*
 * Holds a cellular modem's access settings (APN, SIM PIN, user name, password) and its read-only
 * state and signal strength, and moves them between device telegrams, the HyTertiary XML model and
 * a flat profile map. The setters and setProfileOwn mark the entity dirty, and getOwnMessageSet
 * then turns the four settings into one set telegram. Telegram responses and XML reads assign
 * fields directly and leave the dirty flag untouched. The constructor registers the interface get,
 * state get and interface set telegrams as features.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumCellularModemState;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface.CellModemInterfaceMainGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface.CellModemInterfaceMainResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface.CellModemInterfaceMainSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface.CellModemStateMainGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface.CellModemStateMainResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkCellularModemEntity extends AbstractEntityImpl<ITertiaryTelegram> {

	/**
	 * Settings start empty rather than null, so getProfileOwn skips them until a value is set or
	 * read.
	 */
	private String apn = "";
	private String password = "";
	private String simPin = "";
	private String username = "";
	/**
	 * Null until a state response, or device info with a recognised WWAN status, is applied.
	 */
	private EnumCellularModemState state;
	/**
	 * 0 marks an RSSI reading and 1 an SNR reading, as set in setDeviceInfo; state telegrams pass
	 * their own unit through unchanged.
	 */
	private int signalStrengthUnit;
	private int signalStrengthValue;
	/**
	 * Suffixes appended to the profile key prefix to form the profile map keys.
	 */
	public static final String apnstring = "APN";
	public static final String passwordstring = "Password";
	public static final String simpinstring = "SimPin";
	public static final String usernamestring = "UserName";

	public NetworkCellularModemEntity(AbstractEntityImpl<ITertiaryTelegram> entity) {
		super(entity);
		addFeature(new EntityFeature(new CellModemInterfaceMainGetTelegram(), true));
		addFeature(new EntityFeature(new CellModemStateMainGetTelegram(), false));
		addFeature(new EntityFeature(new CellModemInterfaceMainSetTelegram(), true));
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		// Stays empty when nothing changed, so a clean entity sends no telegram.
		LinkedList<ITertiaryTelegram> ret = new LinkedList<>();
		if (this.isDirty()) {
			// All four settings go in one telegram, so changing only the APN still resends the
			// stored PIN, user name and password.
			CellModemInterfaceMainSetTelegram setTelegram = new CellModemInterfaceMainSetTelegram();
			setTelegram.setApn(apn);
			setTelegram.setSimPin(simPin);
			setTelegram.setUsername(username);
			setTelegram.setPassword(password);
			ret.add(setTelegram);
		}
		return ret;
	}

	public final void setApn(String apn) {
		this.apn = apn;
		setDirty(true);
	}

	public final void setPassword(String password) {
		this.password = password;
		setDirty(true);
	}

	public final void setSimPin(String simPin) {
		this.simPin = simPin;
		setDirty(true);
	}

	public final void setUsername(String username) {
		this.username = username;
		setDirty(true);
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram msg) {
		if (msg instanceof CellModemInterfaceMainResponseTelegram) {
			CellModemInterfaceMainResponseTelegram interfaceResponse = (CellModemInterfaceMainResponseTelegram) msg;
			// Fields are assigned directly, not through the setters, so values read back from the
			// device do not mark the entity dirty.
			this.simPin = interfaceResponse.getSimPin();
			this.apn = interfaceResponse.getApn();
			this.username = interfaceResponse.getUsername();
			this.password = interfaceResponse.getPassword();
			return true;
		} else if (msg instanceof CellModemStateMainResponseTelegram) {
			CellModemStateMainResponseTelegram stateResponse = (CellModemStateMainResponseTelegram) msg;
			// Both response branches end at the shared true return below.
			this.state = EnumCellularModemState.getByValue(stateResponse.getConnectionState());
			this.signalStrengthValue = stateResponse.getSignalStrengthValue();
			this.signalStrengthUnit = stateResponse.getSignalStrengthUnit();

		} else {
			// Any other telegram type is not consumed here, which false reports to the caller.
			return false;
		}
		return true;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary hyTertiary) {
		// The result of setConfiguration is ignored; only whether device info was present decides
		// the return value.
		setConfiguration(hyTertiary);
		return setDeviceInfo(hyTertiary);
	}

	/**
	 * Reads the modem state and signal strength from the device info.
	 * The signal strength unit is 0 for RSSI and 1 for SNR.
	 */
	public boolean setDeviceInfo(HyTertiary hyTertiary) {
		// Returns true whenever device info exists, even if it carries no WWAN status and nothing
		// changes.
		if (hyTertiary.getCpp().getDeviceInfo() != null) {
			DmDeviceInfo devInfo = hyTertiary.getCpp().getDeviceInfo();
			if (devInfo.getWwanStatus() != null) {
				switch (devInfo.getWwanStatus().getCode()) {
				case CONNECTED:
					this.state = EnumCellularModemState.CELL_MODEM_STATE_CONNECTED;
					break;
				case DISCONNECTED:
					this.state = EnumCellularModemState.CELL_MODEM_STATE_DISCONNECTED;
					break;
				case SIM_CARD_LOCKED:
					this.state = EnumCellularModemState.CELL_MODEM_STATE_SIM_LOCKED;
					break;
				case SIM_PIN_FAILED:
					this.state = EnumCellularModemState.CELL_MODEM_STATE_PIN_FAILED;
					break;
				// Other status codes keep the previous state.
				default:
					break;
				}
				if (devInfo.getWwanStatus().getSignalStrengthRSSI() != null) {
					this.signalStrengthValue = devInfo.getWwanStatus().getSignalStrengthRSSI();
					this.signalStrengthUnit = 0;
				}
				// Checked after RSSI, so when both are present SNR wins: RSSI -70 and SNR 12 leave
				// value 12 with unit 1.
				if (devInfo.getWwanStatus().getSignalStrengthSNR() != null) {
					this.signalStrengthValue = devInfo.getWwanStatus().getSignalStrengthSNR();
					this.signalStrengthUnit = 1;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Takes the non-empty WWAN settings from the device configuration.
	 */
	public boolean setConfiguration(HyTertiary hyTertiary) {
		List<DmNetworkInterface> intList = null;
		DmDeviceConfiguration deviceConfiguration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);

		if (deviceConfiguration != null) {
			if (deviceConfiguration.getNetworkInterfaces() != null) {
				intList = deviceConfiguration.getNetworkInterfaces().getNetworkInterface();
				// Every WWAN interface in the list is applied in order, so with several the last
				// non-empty value of each setting wins.
				for (DmNetworkInterface currInterface : intList) {
					DmWWANInterface wwan = currInterface.getWwan();
					if (wwan != null) {

						// Empty or null XML values keep the current setting instead of clearing
						// it, and as with telegram responses the dirty flag is not set.
						if (StringUtils.isNotEmpty(wwan.getApn())) {
							this.apn = wwan.getApn();
						}

						if (StringUtils.isNotEmpty(wwan.getPassword())) {
							this.password = wwan.getPassword();
						}

						if (StringUtils.isNotEmpty(wwan.getPin())) {
							this.simPin = wwan.getPin();

						}

						if (StringUtils.isNotEmpty(wwan.getUser())) {
							this.username = wwan.getUser();
						}

					}
				}
				// True once the interface list exists, even if no entry has a WWAN part.
				return true;
			}
		}
		return false;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		Map<String, String> ret = new HashMap<>();
		// An unsupported entity contributes nothing to the profile.
		if (isSupported()) {
			String keyprefix = getProfileKeyPrefix();
			// Null and empty settings are left out, so the map holds only keys with text.
			if (this.apn != null) {
				if (this.apn.length() > 0) {
					ret.put(ToStringHelper.concat(keyprefix, apnstring), this.apn);
				}
			}

			if (this.simPin != null) {
				if (this.simPin.length() > 0) {
					ret.put(ToStringHelper.concat(keyprefix, simpinstring), this.simPin);
				}
			}

			if (this.username != null) {
				if (this.username.length() > 0) {
					ret.put(ToStringHelper.concat(keyprefix, usernamestring), this.username);
				}
			}

			if (this.password != null) {
				if (this.password.length() > 0) {
					ret.put(ToStringHelper.concat(keyprefix, passwordstring), this.password);
				}
			}
		}
		return ret;
	}

	@Override
	public void setProfileOwn(Map<String, String> profileItems) {

		// Only keys present in the map are applied; each goes through its setter, so any applied
		// key marks the entity dirty, and a present key with a null value stores null.
		if (isSupported()) {
			String keyprefix = getProfileKeyPrefix();

			if (profileItems.containsKey(keyprefix + apnstring)) {
				setApn(profileItems.get(keyprefix + apnstring));
			}

			if (profileItems.containsKey(keyprefix + simpinstring)) {
				setSimPin(profileItems.get(keyprefix + simpinstring));
			}

			if (profileItems.containsKey(keyprefix + usernamestring)) {
				setUsername(profileItems.get(keyprefix + usernamestring));
			}

			if (profileItems.containsKey(keyprefix + passwordstring)) {
				setPassword(profileItems.get(keyprefix + passwordstring));
			}
		}
	}

}
