/*
 * Tracks which network interface (LAN, WLAN or cellular modem) a device uses for export and which
 * ones it can use. The selected type comes from an interface response telegram, the first export
 * interface of the XML configuration, or the profile map, while the possible types come from a
 * description response or the XML capabilities. setNetworkinterface and setProfileOwn mark the
 * entity dirty, after which getOwnMessageSet produces one set telegram carrying the selected
 * type's code. The profile stores the selection under the prefix plus NetworkInterface.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.MainNetworkInterfaceDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.MainNetworkInterfaceDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.MainNetworkInterfaceGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.MainNetworkInterfaceResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.MainNetworkInterfaceSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkEntity extends AbstractEntityImpl<ITertiaryTelegram> {

	/**
	 * Defaults to LAN, so a set telegram or profile written before any read carries LAN.
	 */
	private EnumNetworkInterface networkInterfaceType = EnumNetworkInterface.LAN;
	/**
	 * Left out of equals and hashCode, so two entities with the same selection compare equal
	 * whatever their supported lists hold.
	 */
	@EqualsAndHashCode.Exclude
	private final List<EnumNetworkInterface> possibleInterfaces = new ArrayList<>();
	public static final String networkinterfacestring = "NetworkInterface";

	public NetworkEntity(AbstractEntityImpl<ITertiaryTelegram> entity) {
		super(entity);
		addFeature(new EntityFeature(new MainNetworkInterfaceDescGetTelegram(), false));
		addFeature(new EntityFeature(new MainNetworkInterfaceGetTelegram(), true));
		addFeature(new EntityFeature(new MainNetworkInterfaceSetTelegram(), true));
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		List<ITertiaryTelegram> ret = new ArrayList<>();
		if (this.isDirty()) {
			MainNetworkInterfaceSetTelegram setTelegram = new MainNetworkInterfaceSetTelegram();
			// Sends the enum's type code, not its ordinal.
			setTelegram.setSelectedInterfaceType(this.networkInterfaceType.getType());
			ret.add(setTelegram);
		}
		return ret;
	}

	public final void setNetworkinterface(EnumNetworkInterface networkInterfaceType) {
		// Marked dirty even when the new value equals the current one.
		this.setDirty(true);
		this.networkInterfaceType = networkInterfaceType;
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram msg) {
		if (msg instanceof MainNetworkInterfaceDescResponseTelegram) {
			MainNetworkInterfaceDescResponseTelegram descResponse = (MainNetworkInterfaceDescResponseTelegram) msg;
			// Entries are appended, not replaced, so a repeated description response or a later
			// setCapabilities call adds the same types again.
			for (int possibleInterface : descResponse.getSupportedNetworkInterfaces()) {
				this.possibleInterfaces.add(EnumNetworkInterface.getEnumFilterDimension(possibleInterface));
			}
		} else if (msg instanceof MainNetworkInterfaceResponseTelegram) {
			MainNetworkInterfaceResponseTelegram response = (MainNetworkInterfaceResponseTelegram) msg;
			// Assigned directly, so a value read from the device does not mark the entity dirty.
			this.networkInterfaceType = EnumNetworkInterface.getEnumFilterDimension(response.getSelectedInterfaceType());
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary hyTertiary) {
		// The result of setCapabilities is ignored; the return value reports only whether the
		// configuration had network interfaces.
		setCapabilities(hyTertiary);
		return setConfiguration(hyTertiary);
	}

	/**
	 * Takes the selected interface type from the first configured export interface.
	 */
	public boolean setConfiguration(HyTertiary hyTertiary) {

		DmDeviceConfiguration deviceConfiguration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);

		if (deviceConfiguration != null) {
			// True requires the network interfaces element, while the selection is read from the
			// export interfaces; with none listed the selection is kept and true is still
			// returned.
			if (deviceConfiguration.getNetworkInterfaces() != null) {
				List<DmExportInterface> interfaces = deviceConfiguration.getExportInterfaces() != null
						? deviceConfiguration.getExportInterfaces().getExportInterface() : null;
				if (interfaces != null && !interfaces.isEmpty()) {
					// Only the first export interface counts; WWAN maps to CELLUAR_MODEM, and any
					// other type keeps the current selection.
					DmNetworkInterfaceType netIntType = interfaces.get((0)).getType();
					switch (netIntType) {
					case WWAN:
						this.networkInterfaceType = EnumNetworkInterface.CELLUAR_MODEM;
						break;
					case WLAN:
						this.networkInterfaceType = EnumNetworkInterface.WLAN;
						break;
					case LAN:
						this.networkInterfaceType = EnumNetworkInterface.LAN;
						break;
					default:
						break;
					}
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds the export interface types the device supports to the possible interfaces.
	 */
	public boolean setCapabilities(HyTertiary hyTertiary) {

		DmCapabilities capabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.exportInterfaces);
		if (capabilities != null) {
			if (capabilities.getExportInterfaces() != null) {
				// Each supported type is appended in listed order; types other than WWAN, WLAN and
				// LAN are skipped.
				for (DmNetworkInterfaceType currInterface : capabilities.getExportInterfaces().getTypes().getType()) {
					switch (currInterface) {
					case WWAN:
						this.possibleInterfaces.add(EnumNetworkInterface.CELLUAR_MODEM);
						break;
					case WLAN:
						this.possibleInterfaces.add(EnumNetworkInterface.WLAN);
						break;
					case LAN:
						this.possibleInterfaces.add(EnumNetworkInterface.LAN);
						break;
					default:
						break;
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		Map<String, String> ret = new HashMap<>();
		if (isSupported()) {
			String keyprefix = getProfileKeyPrefix();
			// Stored as the enum ordinal in decimal, not as the type code sent in the set
			// telegram.
			ret.put(keyprefix + networkinterfacestring, Integer.toString(this.networkInterfaceType.ordinal()));
		}
		return ret;
	}

	@Override
	public void setProfileOwn(Map<String, String> profileItems) {
		if (isSupported()) {
			String keyystring = getProfileKeyPrefix() + networkinterfacestring;
			// A missing key leaves both the selection and the dirty flag untouched.
			String value = profileItems.get(keyystring);
			if (value != null) {
				setDirty(true);
				// A non-numeric value throws NumberFormatException after the entity has already
				// been marked dirty; the number is resolved through getEnumFilterDimension, the
				// same lookup used for telegram codes.
				int tempInt = Integer.parseInt(value);
				networkInterfaceType = EnumNetworkInterface.getEnumFilterDimension(tempInt);
			}
		}
	}

}
