/*
 * Builds device runtime data, either from a scan result or from a set of keyed identification
 * values. It fills in static device data, identity fields and the user group that the license
 * allows. For scan results, createFromScanResult fixes the order: static data is matched first and
 * scan fields are copied after. This order matters because the manufacturer fallback in
 * applyScanResult and the user group in applyUserGroup both read that static data. The class is a
 * singleton with a private constructor; its shared state is the static matcher reference and the
 * fixed list of test lab features.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.matching.DeviceStaticDataMatcher;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.EnumDeviceDataKey;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceMatcherService;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceMetaDataFactory;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class DeviceMetaDataFactoryImpl implements IDeviceMetaDataFactory {
	private static final Logger LOG = LoggerFactory.getLogger(DeviceMetaDataFactoryImpl.class);
	/**
	 * Sole instance; the constructor is private.
	 */
	public static final DeviceMetaDataFactoryImpl INSTANCE = new DeviceMetaDataFactoryImpl();
	/**
	 * Static and not final; when it is null, matching is skipped and the runtime data carries no
	 * static data.
	 */
	private static IDeviceMatcherService matcherService = DeviceStaticDataMatcher.INSTANCE;

	/**
	 * Checked in this order by applyUserGroup; their enum names are compared with the test lab
	 * feature string from the static data.
	 */
	private static final Feature[] TESTLAB_FEATURES = {
		Feature.MOBILE_TESTLAB_HYDRUS,
		Feature.MOBILE_TESTLAB_SHARKY,
		Feature.MOBILE_TESTLAB_RAY6
	};

	private DeviceMetaDataFactoryImpl() {
	}

	/**
	 * Copies scan result fields into the runtime data. Versions, radio module type, generation and
	 * medium arrive as hex strings and are parsed with radix 16, so "0A" gives 10. Optional fields
	 * that are blank are set to null, except the main version, which is then left as it was.
	 */
	private static <L extends IApplicationLayer, I extends Identifiable> void applyScanResult(DeviceRuntimeDataImpl<L, IScanResult<L, I>, I> deviceRuntimeData, IScanResult<L, I> scanResult) {
		IDeviceStaticData deviceStaticData = deviceRuntimeData.getStaticData();
		deviceRuntimeData.setDeviceFabricationNumber(scanResult.getFabricationNumber());
		if (StringUtils.isNotBlank(scanResult.getMainVersion())) {
			deviceRuntimeData.setDeviceFirmwareVersionMain(Integer.valueOf(scanResult.getMainVersion(), 16));
		}
		if (StringUtils.isNotBlank(scanResult.getSubVersion())) {
			deviceRuntimeData.setDeviceFirmwareVersionSub(Integer.valueOf(scanResult.getSubVersion(), 16));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionSub(null);
		}
		if (StringUtils.isNotBlank(scanResult.getPatchVersion())) {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(Integer.valueOf(scanResult.getPatchVersion(), 16));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(null);
		}
		if (StringUtils.isNotBlank(scanResult.getRadioModuleType())) {
			deviceRuntimeData.setDeviceRadioModuleType(Integer.valueOf(scanResult.getRadioModuleType(), 16));
		} else {
			deviceRuntimeData.setDeviceRadioModuleType((Integer) null);
		}
		if (StringUtils.isNotBlank(scanResult.getGeneration())) {
			deviceRuntimeData.setDeviceGeneration(Integer.valueOf(scanResult.getGeneration(), 16));
		} else {
			deviceRuntimeData.setDeviceGeneration((Integer) null);
		}
		// If the manufacturer string is not valid hex, the bytes fall back to static data. The
		// Prios manufacturer is used when the static data's opto protocol is PRIOS, otherwise the
		// M-Bus one. Without static data, the bytes are not set here.
		try {
			deviceRuntimeData.setDeviceManufacturerBytes(new HexString(scanResult.getManufacturer()));
		} catch (HexStringException e) {
			LOG.error("Could not parse manufacturer " + scanResult.getManufacturer() + ". Using manufacturer from static data.j", e);
			if (deviceStaticData == null) {
				LOG.error("No static data available to take the manufacturer from.");
			} else if (deviceStaticData.getOptoProtocol() == EnumProtocolLayer.PRIOS) {
				deviceRuntimeData.setDeviceManufacturerBytes(deviceStaticData.getPriosManufacturer());
			} else {
				deviceRuntimeData.setDeviceManufacturerBytes(deviceStaticData.getMBusManufacturer());
			}
		}
		// Medium is parsed without a blank check, so every scan result must supply a non-blank hex
		// medium.
		deviceRuntimeData.setDeviceMedium(Integer.valueOf(scanResult.getMedium(), 16));
		// The letter code is derived from whichever manufacturer bytes are now set, or is null
		// when none are set.
		deviceRuntimeData.setDeviceManufacturerLetterCode(deviceRuntimeData.getDeviceManufacturerBytes() == null ? null : Manufacturer.extractManufacturer(deviceRuntimeData.getDeviceManufacturerBytes().getByteArray()));

		deviceRuntimeData.setDeviceIdentifier(scanResult.getDeviceIdentifier());
	}


	/**
	 * The settings argument is not used; this delegates to createFromScanResult with the given
	 * firmware flag.
	 */
	@Override
	public IDeviceRuntimeData createDeviceRuntimeData(IScanResult pScanResult, boolean pAllowWithoutFirmware, ConfigurationCommunicationSettings pSettings) {
		return createFromScanResult(pScanResult, pAllowWithoutFirmware);
	}

	/**
	 * Builds runtime data from keyed identification values rather than from a scan. Firmware
	 * versions are parsed as decimal, while the medium and generation keys are parsed as hex:
	 * FIRMWARE_MAIN "12" gives 12, but MEDIUM_HEX "12" gives 18. Absent keys leave their field
	 * unset, except the sub and patch versions, which are set to null.
	 */
	@Override
	public <L extends IApplicationLayer, T, I extends Identifiable> IDeviceRuntimeData<L, T, I> createDeviceRuntimeData(T o, IDeviceIdentification deviceData) {
		DeviceRuntimeDataImpl deviceRuntimeData = new DeviceRuntimeDataImpl<>();
		deviceRuntimeData.setCreationItem(o);
		// With a matcher present, static data comes from searchDeviceProperties on the same
		// identification values; otherwise it stays unset.
		if (matcherService == null) {
			LOG.error("No match found for device");
		} else {
			deviceRuntimeData.setStaticData(matcherService.searchDeviceProperties(deviceData));
		}

		deviceRuntimeData.setDeviceFabricationNumber(deviceData.get(EnumDeviceDataKey.PRODUCTION_NUMBER));
		if (deviceData.contains(EnumDeviceDataKey.FIRMWARE_MAIN)) {
			deviceRuntimeData.setDeviceFirmwareVersionMain(Integer.valueOf(deviceData.get(EnumDeviceDataKey.FIRMWARE_MAIN)));
		}
		if (deviceData.contains(EnumDeviceDataKey.FIRMWARE_SUB)) {
			deviceRuntimeData.setDeviceFirmwareVersionSub(Integer.valueOf(deviceData.get(EnumDeviceDataKey.FIRMWARE_SUB)));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionSub(null);
		}
		if (deviceData.contains(EnumDeviceDataKey.FIRMWARE_PATCH)) {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(Integer.valueOf(deviceData.get(EnumDeviceDataKey.FIRMWARE_PATCH)));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(null);
		}

		if (deviceData.contains(EnumDeviceDataKey.MANUFACTURER_HEX)) {
			deviceRuntimeData.setDeviceManufacturerBytes(new HexString(deviceData.get(EnumDeviceDataKey.MANUFACTURER_HEX)));
		}
		// The manufacturer letter code decides the branch below. With no MANUFACTURER_HEX key it
		// is null, and the non-SAP branch runs.
		String manufacturerString = deviceRuntimeData.getDeviceManufacturerBytes() == null ? null : Manufacturer.extractManufacturer(deviceRuntimeData.getDeviceManufacturerBytes().getByteArray());
		deviceRuntimeData.setDeviceManufacturerLetterCode(manufacturerString);

		if (StringUtils.equals(manufacturerString, "SAP")) {
			//Sonderbehandlung für SAP, da andere Handlings anzuwenden sind
			if (deviceData.contains(EnumDeviceDataKey.SPDE_ADDRESS)) {
				deviceRuntimeData.setDeviceSpdeNumber(deviceData.get(EnumDeviceDataKey.SPDE_ADDRESS));
			}

			if (deviceData.contains(EnumDeviceDataKey.SERIAL_NUMBER)) {
				deviceRuntimeData.setDeviceSerialNumber(deviceData.get(EnumDeviceDataKey.SERIAL_NUMBER));
			}

			// In the SAP branch the GENERATION_HEX value is stored as the radio module type, and
			// no generation or medium is set.
			if (deviceData.contains(EnumDeviceDataKey.GENERATION_HEX)) {
				deviceRuntimeData.setDeviceRadioModuleType(Integer.valueOf(deviceData.get(EnumDeviceDataKey.GENERATION_HEX), 16));
			}

			if (deviceData.contains(EnumDeviceDataKey.DEVICE_UID)) {
				deviceRuntimeData.setDeviceIdentifier(new DeviceIdentifiable(EnumIdentifiableGroup.SENSOR, deviceData.get(EnumDeviceDataKey.DEVICE_UID)));
			}
		} else {
			// generic handling for non SAP
			if (deviceData.contains(EnumDeviceDataKey.DEVICE_UID)) {
				deviceRuntimeData.setDeviceIdentifier(new DeviceIdentifiable(EnumIdentifiableGroup.SENSOR, deviceData.get(EnumDeviceDataKey.DEVICE_UID)));
			}

			if (deviceData.contains(EnumDeviceDataKey.SERIAL_NUMBER)) {
				deviceRuntimeData.setDeviceSerialNumber(deviceData.get(EnumDeviceDataKey.SERIAL_NUMBER));
			}
			if (deviceData.contains(EnumDeviceDataKey.MEDIUM_HEX)) {
				deviceRuntimeData.setDeviceMedium(Integer.valueOf(deviceData.get(EnumDeviceDataKey.MEDIUM_HEX), 16));
			}
			if (deviceData.contains(EnumDeviceDataKey.GENERATION_HEX) && StringUtils.isNotBlank(deviceData.get(EnumDeviceDataKey.GENERATION_HEX))) {
				deviceRuntimeData.setDeviceGeneration(Integer.valueOf(deviceData.get(EnumDeviceDataKey.GENERATION_HEX), 16));
			}
			// In the non-SAP branch the radio module type comes only from static data, never from
			// the identification values.
			if (deviceRuntimeData.getStaticData() != null && deviceRuntimeData.getStaticData().getRadioModuleType() != null) {
				deviceRuntimeData.setDeviceRadioModuleType(deviceRuntimeData.getStaticData().getRadioModuleType());
			}

			// A secondary address is built only when there is no DEVICE_UID and all four fields
			// are present with a non-blank generation. The serial number goes through HexString.getReverted, while
			// manufacturer bytes are used as given.
			if (!deviceData.contains(EnumDeviceDataKey.DEVICE_UID)
					&& deviceData.contains(EnumDeviceDataKey.SERIAL_NUMBER)
					&& deviceData.contains(EnumDeviceDataKey.MANUFACTURER_HEX)
					&& deviceData.contains(EnumDeviceDataKey.MEDIUM_HEX)
					&& deviceData.contains(EnumDeviceDataKey.GENERATION_HEX)
					&& StringUtils.isNotBlank(deviceData.get(EnumDeviceDataKey.GENERATION_HEX))
				) {
				byte[] serialNumber = HexString.getReverted(new HexString(deviceData.get(EnumDeviceDataKey.SERIAL_NUMBER))).getByteArray();
				byte[] manufacturer = new HexString(deviceData.get(EnumDeviceDataKey.MANUFACTURER_HEX)).getByteArray();
				byte medium = parseHexByte(deviceData.get(EnumDeviceDataKey.MEDIUM_HEX));
				byte generation = parseHexByte(deviceData.get(EnumDeviceDataKey.GENERATION_HEX));
				deviceRuntimeData.setDeviceIdentifier(new MbusAddress(new MbusSecondaryAddress(
						manufacturer, serialNumber, medium, generation)));
			}
		}
		// Runs after the static data is set, because the user group depends on its test lab
		// feature.
		applyUserGroup(deviceRuntimeData);

		return deviceRuntimeData;
	}

	/**
	 * Reads only the first two characters, as the high and low nibbles. For example, "1A" gives (1
	 * << 4) + 10 = 26, and "FF" gives 255, which the byte cast turns into -1. A string shorter
	 * than two characters throws StringIndexOutOfBoundsException.
	 */
	private static byte parseHexByte(String pHex) {
		return (byte) ((parseHexDigit(pHex.charAt(0)) << 4) + parseHexDigit(pHex.charAt(1)));
	}

	/**
	 * Character.digit returns -1 for a non-hex character; that is turned into an
	 * IllegalArgumentException naming the character.
	 */
	private static int parseHexDigit(char pChar) {
		int result = Character.digit(pChar, 16);
		if (result == -1) {
			throw new IllegalArgumentException("Invalid Hexadecimal Character: " + pChar);
		}
		return result;
	}


	/**
	 * Looks for an exact match first. Only if that fails and allowWithoutFirmware is true does it
	 * take the first firmware-independent candidate. With no match, the static data stays unset
	 * and an error is logged.
	 */
	private static <T extends IApplicationLayer, I extends Identifiable> void matchStaticData(DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> deviceRuntimeData, IScanResult<T, I> scanResult, boolean allowWithoutFirmware) {
		IDeviceStaticData staticData;
		if (matcherService == null) {
			LOG.error("Matcher service not available");
			return;
		} else {
			staticData = DeviceStaticDataMatcher.INSTANCE.findByScanResult(scanResult);
		}
		if (staticData == null && allowWithoutFirmware) {
			List<IDeviceStaticData> staticDatas;
			staticDatas = DeviceStaticDataMatcher.INSTANCE.searchDevicePropertiesNoFirmware(scanResult);
			if (!staticDatas.isEmpty()) {
				staticData = staticDatas.get(0);
			}
		}
		if (staticData != null) {
			deviceRuntimeData.setStaticData(staticData);
		} else {
			LOG.error("No match found for given scan result.");
		}

	}

	/**
	 * Picks one user group in priority order. An internal license gives the internal group;
	 * otherwise a license for the exact test lab feature the device requires gives ADJUSTMENT;
	 * otherwise any test lab feature, or an expert feature, gives EXTENDED; otherwise STANDARD.
	 * For example, a license with only MOBILE_TESTLAB_SHARKY on a device requiring
	 * MOBILE_TESTLAB_HYDRUS gives EXTENDED, not ADJUSTMENT.
	 */
	private static void applyUserGroup(IDeviceRuntimeData<?, ?, ?> deviceRuntimeData) {
		IDeviceStaticData staticData = deviceRuntimeData.getStaticData();
		// Stays empty when there is no static data, which skips the ADJUSTMENT check below.
		String required = "";
		if (staticData == null) {
			LOG.warn("No static data about device available.");
		} else {
			required = staticData.getTestLabFeature();
		}
		LicenseService licenseService = LicenseService.getInstance();

		UserGroup userGroup = null;


		if (licenseService.hasFeature(Feature.MOBILE_DM_INTERNAL)) {
			userGroup = UserGroup.BRIDETRA_METERING_INTERNAL;
		}

		if (userGroup == null && StringUtils.isNotBlank(required)) {
			for (Feature f : TESTLAB_FEATURES) {
				if (licenseService.hasFeature(f) && StringUtils.equals(required, f.name())) {
					userGroup = UserGroup.ADJUSTMENT;
					break;
				}
			}
		}
		if (userGroup == null) {
			boolean hasAnyTestlabFeatures = false;
			// Every test lab feature is queried; the OR keeps the result true once any one of them
			// is licensed.
			for (Feature requiredFeature : TESTLAB_FEATURES) {
				hasAnyTestlabFeatures |= licenseService.hasFeature(requiredFeature);
			}
			if (hasAnyTestlabFeatures) {
				userGroup = UserGroup.EXTENDED;
			}
		}

		if (userGroup == null && (
				licenseService.hasFeature(Feature.MOBILE_EXPERT)
						|| licenseService.hasFeature(Feature.CONFIG_EXPERT)
		)) {
			userGroup = UserGroup.EXTENDED;
		}
		if (userGroup == null) {
			userGroup = UserGroup.STANDARD;
		}
		deviceRuntimeData.setAvailableUserGroup(userGroup);
	}


	/**
	 * The settings are not used, and firmware-less matching is always off.
	 */
	public <T extends IApplicationLayer, I extends Identifiable> DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> createFromScanResultWithSettings(IScanResult<T, I> pScanResult, ConfigurationCommunicationSettings settings) {
		return createFromScanResult(pScanResult, false);
	}

	/**
	 * Builds runtime data with the scan result as its creation item and the result's application
	 * layer set as both the generic and the specific layer. It then runs matching, field copying
	 * and the user-group step in that order.
	 */
	public static <L extends IApplicationLayer, I extends Identifiable> DeviceRuntimeDataImpl<L, IScanResult<L, I>, I> createFromScanResult(IScanResult<L, I> scanResult, boolean allowWithoutFirmware) {
		DeviceRuntimeDataImpl<L, IScanResult<L, I>, I> deviceRuntimeData = new DeviceRuntimeDataImpl<L, IScanResult<L, I>, I>();

		deviceRuntimeData.setCreationItem(scanResult);
		deviceRuntimeData.setApplicationLayer(scanResult.getApplicationLayer());
		deviceRuntimeData.setSpecificApplicationLayer(scanResult.getApplicationLayer());
		matchStaticData(deviceRuntimeData, scanResult, allowWithoutFirmware);
		applyScanResult(deviceRuntimeData, scanResult);
		applyUserGroup(deviceRuntimeData);

		// Status is applied only for HY_GROUP_IRDA results. The first byte of the hex status
		// string is used as an M-Bus status byte, so "04" gives 0x04.
		if ((scanResult.getProtocolLayer() == EnumProtocolLayer.HY_GROUP_IRDA) && StringUtils.isNotBlank(scanResult.getDeviceStatus())) {
			byte status = HexString.getByteArray(scanResult.getDeviceStatus())[0];
			DeviceServiceUtilImpl.INSTANCE.setStatusByMBusStatusByte(deviceRuntimeData, status);
		}

		return deviceRuntimeData;
	}

	/**
	 * Same as createFromScanResultWithSettings: the settings are not used and firmware-less
	 * matching is off.
	 */
	@Override
	public IDeviceRuntimeData createDeviceRuntimeData(IScanResult pScanResult, ConfigurationCommunicationSettings settings) {
		return createFromScanResult(pScanResult, false);
	}
}
