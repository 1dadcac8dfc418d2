/*
 * Builds runtime data beans for a detected device, either from a scan result or from an
 * identification key/value set. The scan-result path first matches static data through
 * DeviceStaticDataMatcher, optionally falling back to a match without firmware. It then copies the
 * hex-encoded identification fields, assigns a user group and, for IrDA readouts, applies the
 * device status byte. The identification path takes its static data from the matcher service and
 * fills firmware and manufacturer fields. It then splits on the manufacturer letter code, building
 * an M-Bus secondary address when no device UID is given. Both paths end in assignUserGroup, which
 * reads the static data, so static data must be set before it runs.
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
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.IdentifiableDevice;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Utility for creating {@link IDeviceRuntimeData}.
 */
public final class DeviceRuntimeDataFactory implements IDeviceMetaDataFactory {

  private static final Logger logger = LoggerFactory.getLogger(DeviceRuntimeDataFactory.class);

  public static final DeviceRuntimeDataFactory INSTANCE = new DeviceRuntimeDataFactory();

  /**
   * Static and initialised to DeviceStaticDataMatcher.INSTANCE; the null checks below leave static data
   * unset instead of failing.
   */
  private static IDeviceMatcherService matcherService = DeviceStaticDataMatcher.INSTANCE;

  /**
   * The boolean is passed on as the fallback flag of createBean, so true enables the no-firmware
   * fallback match; readOutSettings is not used.
   */
  @Override
  public final IDeviceRuntimeData createDeviceRuntimeData(final IScanResult scanResult, final boolean saveScanResultAsLastScanResult, final ConfigurationCommunicationSettings readOutSettings) {
      return createBean(scanResult, saveScanResultAsLastScanResult);
  }


  private DeviceRuntimeDataFactory() {
  }

  /**
   * The identification path. Static data comes from the matcher service, and the firmware fields
   * here are parsed as decimal, unlike the scan-result path.
   */
  @Override
  public final <L extends IApplicationLayer, T, I extends Identifiable> IDeviceRuntimeData<L, T,I> createDeviceRuntimeData(final T deviceData, final IDeviceIdentification identification) {
    final DeviceRuntimeDataImpl runtimeDataBean = new DeviceRuntimeDataImpl();
    runtimeDataBean.setCreationItem(deviceData);
    // With no matcher service the static data stays unset. Radio module type and user group then
    // fall back accordingly further down.
    if (matcherService == null) {
		  logger.error("No match found for device");
    } else {
      runtimeDataBean.setStaticData(matcherService.searchDeviceProperties(identification));
    }
    // The production number is copied without a presence check.
    final String productionNumber = identification.get(EnumDeviceDataKey.PRODUCTION_NUMBER);
    runtimeDataBean.setDeviceFabricationNumber(productionNumber);
    if (identification.contains(EnumDeviceDataKey.FIRMWARE_MAIN)) {
      // Parsed as decimal, so "12" gives 12, whereas fillFromScanResult would read "12" as hex 18.
      // Main firmware has no else branch, so it keeps the bean's prior value when the key is
      // absent.
      runtimeDataBean.setDeviceFirmwareVersionMain(Integer.valueOf(identification.get(EnumDeviceDataKey.FIRMWARE_MAIN)));
    }
    if (identification.contains(EnumDeviceDataKey.FIRMWARE_SUB)) {
      runtimeDataBean.setDeviceFirmwareVersionSub(Integer.valueOf(identification.get(EnumDeviceDataKey.FIRMWARE_SUB)));
    } else {
    	runtimeDataBean.setDeviceFirmwareVersionSub( null);
    }
    if (identification.contains(EnumDeviceDataKey.FIRMWARE_PATCH)) {
      runtimeDataBean.setDeviceFirmwareVersionPatch(Integer.valueOf(identification.get(EnumDeviceDataKey.FIRMWARE_PATCH)));
    } else {
    	runtimeDataBean.setDeviceFirmwareVersionPatch( null);
    }
    if (identification.contains(EnumDeviceDataKey.MANUFACTURER_HEX)) {
      runtimeDataBean.setDeviceManufacturerBytes(new HexString(identification.get(EnumDeviceDataKey.MANUFACTURER_HEX)));
    }
    // The letter code is derived only when manufacturer hex was given; otherwise it is null and
    // the else branch below is taken.
    final String mId4IDC = runtimeDataBean.getDeviceManufacturerBytes() == null ? null : Manufacturer.extractManufacturer(runtimeDataBean.getDeviceManufacturerBytes().getByteArray());

    runtimeDataBean.setDeviceManufacturerLetterCode(mId4IDC);
    // The manufacturer letter code "SAP" selects a branch that fills the SPDE number and reads
    // GENERATION_HEX as the radio module type.
    if (StringUtils.equals(mId4IDC, "SAP")) {
      if (identification.contains(EnumDeviceDataKey.SPDE_ADDRESS)) {
        runtimeDataBean.setDeviceSpdeNumber(identification.get(EnumDeviceDataKey.SPDE_ADDRESS));
      }
      if (identification.contains(EnumDeviceDataKey.SERIAL_NUMBER)) {
        runtimeDataBean.setDeviceSerialNumber(identification.get(EnumDeviceDataKey.SERIAL_NUMBER));
      }
      if (identification.contains(EnumDeviceDataKey.GENERATION_HEX)) {
        // Hex parse: for example "1A" gives 26, stored as the radio module type, not the
        // generation.
        runtimeDataBean.setDeviceRadioModuleType(Integer.valueOf(identification.get(EnumDeviceDataKey.GENERATION_HEX), 16));
      }
      if (identification.contains(EnumDeviceDataKey.DEVICE_UID)) {
        runtimeDataBean.setDeviceIdentifier(new IdentifiableDevice(EnumIdentifiableGroup.SENSOR, identification.get(EnumDeviceDataKey.DEVICE_UID)));
      }
    } else {
      if (identification.contains(EnumDeviceDataKey.DEVICE_UID)) {
        runtimeDataBean.setDeviceIdentifier(new IdentifiableDevice(EnumIdentifiableGroup.SENSOR, identification.get(EnumDeviceDataKey.DEVICE_UID)));
      }
      if (identification.contains(EnumDeviceDataKey.SERIAL_NUMBER)) {
      	String serialNumber = identification.get(EnumDeviceDataKey.SERIAL_NUMBER);
        runtimeDataBean.setDeviceSerialNumber(serialNumber);
      }
      if (identification.contains(EnumDeviceDataKey.MEDIUM_HEX)) {
        runtimeDataBean.setDeviceMedium(Integer.valueOf(identification.get(EnumDeviceDataKey.MEDIUM_HEX), 16));
      }
      // A blank generation is skipped, because Integer.valueOf would throw a NumberFormatException
      // on it.
      if (identification.contains(EnumDeviceDataKey.GENERATION_HEX) && StringUtils.isNotBlank(identification.get(EnumDeviceDataKey.GENERATION_HEX))) {
        runtimeDataBean.setDeviceGeneration(Integer.valueOf(identification.get(EnumDeviceDataKey.GENERATION_HEX), 16));
      }

      // In this branch the radio module type comes only from the static data.
      if (runtimeDataBean.getStaticData() != null && runtimeDataBean.getStaticData().getRadioModuleType() != null) {
        runtimeDataBean.setDeviceRadioModuleType(runtimeDataBean.getStaticData().getRadioModuleType());
      }

      // The M-Bus address is only a fallback identifier. It is built when no DEVICE_UID was given
      // and all four address parts are present, the generation not blank.
      if (!identification.contains(EnumDeviceDataKey.DEVICE_UID) && identification.contains(EnumDeviceDataKey.SERIAL_NUMBER) && identification.contains(EnumDeviceDataKey.MANUFACTURER_HEX)
          && identification.contains(EnumDeviceDataKey.MEDIUM_HEX) && identification.contains(EnumDeviceDataKey.GENERATION_HEX)
          && StringUtils.isNotBlank(identification.get(EnumDeviceDataKey.GENERATION_HEX))) {
        // create a MbusDeviceAddress to identify the device
        final String serialRevert = identification.get(EnumDeviceDataKey.SERIAL_NUMBER);

        final HexString serialHexString = HexString.getReverted(new HexString(serialRevert));

        final String manufacturer = identification.get(EnumDeviceDataKey.MANUFACTURER_HEX);

        final HexString manufacturerHexString = new HexString(manufacturer);

        // The medium and the generation each become one byte through parseHexByte, so both need at
        // least two hex characters. The serial bytes are used in reverted form.
        final MbusSecondaryAddress mbusSecondaryAddress = new MbusSecondaryAddress(//
            manufacturerHexString.getByteArray(), serialHexString.getByteArray(), parseHexByte(identification.get(EnumDeviceDataKey.MEDIUM_HEX)), //
            parseHexByte(identification.get(EnumDeviceDataKey.GENERATION_HEX)));

        // This runs only when no DEVICE_UID was given, so it never overwrites the identifier set
        // above.
        runtimeDataBean.setDeviceIdentifier(new MbusDeviceAddress(mbusSecondaryAddress));
      }

    }

    // Runs last so that the static data set above is visible to it.
    assignUserGroup(runtimeDataBean);
    return runtimeDataBean;
  }

  /**
   * Reads only the first two characters as high and low nibble; further characters are ignored,
   * and a shorter string throws StringIndexOutOfBoundsException. Example: "1A" gives (1 << 4) + 10
   * = 26; "FF" gives 255, which the cast turns into -1.
   */
  private static byte parseHexByte(final String hexString) {
    final int high = hexDigitValue(hexString.charAt(0));
    final int low = hexDigitValue(hexString.charAt(1));
    return (byte) ((high << 4) + low);
  }

  private static int hexDigitValue(final char hexa) {
    // Character.digit accepts upper and lower case and returns -1 for any non-hex character, which
    // is turned into an IllegalArgumentException.
    final int value = Character.digit(hexa, 16);
    if (value == -1) {
      throw new IllegalArgumentException("Invalid Hexadecimal Character: " + hexa);
    }
    return value;
  }



	private static <T extends IApplicationLayer, I extends Identifiable> void matchStaticData(final DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> deviceRuntimeData, final IScanResult<T, I> scanResult,
	    boolean fallback) {
		// The check is on the field, but the lookup below goes through
		// DeviceStaticDataMatcher.INSTANCE directly.
		if (matcherService == null) {
			logger.error("Matcher service not available");
			return;
		}

	  // look up static data
	  IDeviceStaticData staticData = null;
	  final DeviceStaticDataMatcher deviceMatcher = DeviceStaticDataMatcher.INSTANCE;
	  staticData = deviceMatcher.findByScanResult(scanResult);
	  // Only when the exact match fails and fallback is set; the first entry of the no-firmware
	  // list is taken.
	  if (staticData == null && fallback) {
	    final List<IDeviceStaticData> staticDataList = deviceMatcher.searchDevicePropertiesNoFirmware(scanResult);
	    if (!staticDataList.isEmpty()) {
	      staticData = staticDataList.get(0);
	    }
	  }
	  // With no match the bean keeps no static data. Manufacturer fallback and the test lab group
	  // step are then unavailable.
	  if (staticData == null) {
	    logger.error("No match found for given scan result.");
	  } else {
	    deviceRuntimeData.setStaticData(staticData);
	  }
  }

  /**
   * Groups are tried from highest to lowest: BRIDETRA_METERING_INTERNAL for the internal feature,
   * then ADJUSTMENT when a licensed test lab feature has the same name as the device's test lab
   * feature, then EXTENDED for any licensed test lab or expert feature, then STANDARD.
   */
  private static void assignUserGroup(final IDeviceRuntimeData<?, ?, ?> runtimeData) {
    // Always sets a non-null group, because STANDARD is the final default.
    final IDeviceStaticData deviceStaticData = runtimeData.getStaticData();
    final String deviceFeature;
    if (deviceStaticData == null) {
      logger.warn("No static data about device available.");
      // The empty feature makes the ADJUSTMENT step skip, since isNotBlank fails on it.
      deviceFeature = "";
    } else {
      deviceFeature = deviceStaticData.getTestLabFeature();
    }


    final LicenseService licenseService = LicenseService.getInstance();
		UserGroup assignedUserGroup = null;
		if (licenseService.hasFeature(Feature.MOBILE_DM_INTERNAL)) {
			assignedUserGroup = UserGroup.BRIDETRA_METERING_INTERNAL;
		}
		// A null feature from the static data is skipped the same way as an empty one.
		if (assignedUserGroup == null && StringUtils.isNotBlank(deviceFeature)) {
			for (final Feature testlabFeature : TEST_LAB_FEATURES) {
				// The device feature must equal the enum constant's name. For example,
				// "MOBILE_TESTLAB_SHARKY" with that feature licensed gives ADJUSTMENT.
				if (licenseService.hasFeature(testlabFeature) && StringUtils.equals(deviceFeature, testlabFeature.name())) {
					assignedUserGroup = UserGroup.ADJUSTMENT;
					break;
				}
			}
		}

    if (assignedUserGroup == null) {
      boolean testLabFeatureFound = false;
      for (final Feature testLabFeature : TEST_LAB_FEATURES) {
        // All three features are checked. A licensed test lab feature that does not match the
        // device's feature still gives EXTENDED.
        testLabFeatureFound |= licenseService.hasFeature(testLabFeature);
      }
      if (testLabFeatureFound) {
        assignedUserGroup = UserGroup.EXTENDED;
      }
    }

    if (assignedUserGroup == null) {
      if (licenseService.hasFeature(Feature.MOBILE_EXPERT) || licenseService.hasFeature(Feature.CONFIG_EXPERT)) {
        assignedUserGroup = UserGroup.EXTENDED;
      }
    }

    if (assignedUserGroup == null) {
      assignedUserGroup = UserGroup.STANDARD;
    }

    runtimeData.setAvailableUserGroup(assignedUserGroup);
  }

  /**
   * Creates a {@link IDeviceRuntimeData} for the given scan result without the no-firmware fallback match.
   * @param <I> generic type of the device identifier
   * @param scanResult must not be null.
   * @param readOutSettings not used.
   * @return The new bean.
   *
	 */
  public final <T extends IApplicationLayer, I extends Identifiable> DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> createBean(final IScanResult<T, I> scanResult, final ConfigurationCommunicationSettings readOutSettings) {
  	// Delegates to the static overload; readOutSettings is ignored.
  	return createBean(scanResult, false);
  }

	/**
	 * Static data is matched first, because fillFromScanResult reads it for the manufacturer
	 * fallback and assignUserGroup reads its test lab feature.
	 */
	@SuppressWarnings("unchecked")
  public static <T extends IApplicationLayer, I extends Identifiable> DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> createBean(final IScanResult<T, I> scanResult, final boolean fallback) {
		final DeviceRuntimeDataImpl<T, IScanResult<T, I>, I> rv = new DeviceRuntimeDataImpl<T, IScanResult<T, I>, I>();
	  rv.setCreationItem(scanResult);
	  // The scan result's application layer is stored both as the general and as the specific
	  // layer.
	  rv.setApplicationLayer(scanResult.getApplicationLayer());
	  rv.setSpecificApplicationLayer(scanResult.getApplicationLayer());

	  // look up static data
	  matchStaticData(rv, scanResult, fallback);

	  // copy the identification data from the scan result
	  fillFromScanResult(rv, scanResult);
	  assignUserGroup(rv);
		// apply status code from irda readout immediately if applicable
		if (scanResult.getProtocolLayer() == EnumProtocolLayer.HY_GROUP_IRDA && StringUtils.isNotBlank(scanResult.getDeviceStatus())) {
			// Only the first byte of the status hex string is used, and only for HY_GROUP_IRDA
			// readouts with a non-blank status.
			final byte statusByte = HexString.getByteArray(scanResult.getDeviceStatus())[0];
			DeviceServiceUtilImpl.INSTANCE.setStatusByMBusStatusByte(rv, statusByte);
		}
	  return rv;
  }

	/**
	 * Shared by both test lab loops in assignUserGroup.
	 */
	private static final Feature[] TEST_LAB_FEATURES = new Feature[] { Feature.MOBILE_TESTLAB_HYDRUS, Feature.MOBILE_TESTLAB_SHARKY, Feature.MOBILE_TESTLAB_RAY6 };

	/**
	 * Extracts fabrication number, firmware version and manufacturer id in the scan result and copies them to the device runtime data.
	 * @param deviceRuntimeData
	 * @param scanResult
	 */
	private static <L extends IApplicationLayer, I extends Identifiable> void fillFromScanResult(DeviceRuntimeDataImpl<L, IScanResult<L, I>, I> deviceRuntimeData, IScanResult<L, I> scanResult) {
		// Captured before the manufacturer is parsed so the catch block below can fall back to it.
		final IDeviceStaticData staticData = deviceRuntimeData.getStaticData();

		// extract fabrication number
		deviceRuntimeData.setDeviceFabricationNumber(scanResult.getFabricationNumber());
		// extract firmware main version
		if (StringUtils.isNotBlank(scanResult.getMainVersion())) {
			// Versions are hex, so "12" gives 18. Main version has no else branch and keeps its
			// prior value when blank.
			deviceRuntimeData.setDeviceFirmwareVersionMain(Integer.valueOf(scanResult.getMainVersion(), 16));
		}
		// extract firmware sub version
		if (StringUtils.isNotBlank(scanResult.getSubVersion())) {
			deviceRuntimeData.setDeviceFirmwareVersionSub(Integer.valueOf(scanResult.getSubVersion(), 16));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionSub(null);
		}
		// extract firmware patch version
		if (StringUtils.isNotBlank(scanResult.getPatchVersion())) {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(Integer.valueOf(scanResult.getPatchVersion(), 16));
		} else {
			deviceRuntimeData.setDeviceFirmwareVersionPatch(null);
		}
		// extract radio module type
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

		// extract manufacturer
		try {
			// Only HexStringException is caught. It leads to the PRIOS manufacturer for PRIOS opto
			// protocol, the M-Bus manufacturer otherwise, and no change when static data is
			// missing.
			deviceRuntimeData.setDeviceManufacturerBytes(new HexString(scanResult.getManufacturer()));
		} catch (HexStringException e) {
			logger.error("Could not parse manufacturer " + scanResult.getManufacturer() + ". Using manufacturer from static data.j", e);
			if (staticData == null) {
				logger.error("No static data available to take the manufacturer from.");
			} else if (staticData.getOptoProtocol() == EnumProtocolLayer.PRIOS) {
				deviceRuntimeData.setDeviceManufacturerBytes(staticData.getPriosManufacturer());
			} else {
				deviceRuntimeData.setDeviceManufacturerBytes(staticData.getMBusManufacturer());
			}
		}
    // No blank check here: a blank or null medium makes Integer.valueOf throw a
    // NumberFormatException.
    deviceRuntimeData.setDeviceMedium(Integer.valueOf(scanResult.getMedium(), 16));

    // Extract the manufacturer as string and update in identifiable bean
    final String mId4IDC = deviceRuntimeData.getDeviceManufacturerBytes() == null ? null : Manufacturer.extractManufacturer(deviceRuntimeData.getDeviceManufacturerBytes().getByteArray());
    deviceRuntimeData.setDeviceManufacturerLetterCode(mId4IDC);

		// set device identifier
		deviceRuntimeData.setDeviceIdentifier(scanResult.getDeviceIdentifier());
	}

	@SuppressWarnings("unchecked")
  @Override
  public final IDeviceRuntimeData createDeviceRuntimeData(IScanResult scanResult, ConfigurationCommunicationSettings readOutSettings) {
	  // The raw-typed interface variant always disables the fallback match; readOutSettings is not
	  // used.
	  return createBean(scanResult, false);
  }

}
