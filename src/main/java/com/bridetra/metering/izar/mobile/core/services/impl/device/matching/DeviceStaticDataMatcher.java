/*
 * Matches scanned or identified meters against static device configurations read from classpath
 * property files, and returns the configuration that describes the device. initialize must run
 * first. It asks each licensed IDeviceModelSPI service for its configuration and
 * communication-settings files, parses each property file into a DeviceStaticData and stores the
 * resulting list per device module. The search methods then walk those lists and turn their input
 * (a scan result, a device identification or a meter device) into strings for manufacturer,
 * generation or radio module type and firmware. Each entry is handed to matchEntry, which accepts
 * or rejects it, and scan-result searches keep their last hit in lastMatch and try it before a
 * full search.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.matching;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.EnumDeviceDataKey;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelSPI;
import com.bridetra.metering.izar.module.internal.iface.device.common.MeterDevice;
import com.bridetra.metering.izar.module.internal.iface.device.identification.EnumStaticDataPropertyKeys;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceMatcherService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceStaticData;
import com.bridetra.metering.izar.module.internal.utils.manufacturer.MeterDeviceIdUtils;
import com.bridetra.metering.izar.module.internal.utils.timing.Timeouts;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * One shared INSTANCE holds the per-module entries in a ConcurrentHashMap and the lastMatch cache.
 * entriesByModule is written only by initialize and lastMatch only by findByScanResult, so any
 * search made before initialize finds nothing and returns null or an empty list.
 */
public final class DeviceStaticDataMatcher implements IDeviceMatcherService {

	/* SLF4J Logger */
	private static final Logger                                             logger         = LoggerFactory.getLogger(DeviceStaticDataMatcher.class);

	/**
	 * Loaded device configurations per device module
	 */
	private final Map<EnumDeviceModule, List<DeviceStaticData>>             entriesByModule = new ConcurrentHashMap<EnumDeviceModule, List<DeviceStaticData>>();

	/**
	 * the singleton instance
	 */
	public static final DeviceStaticDataMatcher                             INSTANCE       = new DeviceStaticDataMatcher();

	/**
	 * Last match used for fast access.
	 */
	private DeviceStaticData                                                lastMatch;

	/** Singleton pattern: explicit private constructor */
	private DeviceStaticDataMatcher() {
		super();
	}

	// ==========================================================================
	// interface methods
	// ==========================================================================

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final IDeviceStaticData searchDeviceProperties(final IScanResult iScanResult) {
		// Delegates to findByScanResult, so this lookup both uses and updates the lastMatch cache.
		return findByScanResult(iScanResult);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final IDeviceStaticData searchDeviceProperties(IDeviceIdentification iDeviceIdentification) {
		// Delegates to findByIdentification, which searches only the entries of the module named
		// in the identification.
		return findByIdentification(iDeviceIdentification);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final IDeviceStaticData searchDeviceProperties(MeterDevice meterDevice) {
		if (meterDevice == null) {
			return null;
		}
		// Entries of all modules are tried in the map's iteration order, which ConcurrentHashMap
		// does not define. The first accepted entry is returned, and lastMatch is not touched.
		for (List<DeviceStaticData> deviceStaticDatas : entriesByModule.values()) {
			for (DeviceStaticData deviceStaticData : deviceStaticDatas) {
				if (logger.isDebugEnabled()) {
					logger.debug("Matching\n" + meterDevice + "\nwith\n" + deviceStaticData);
				}
				final String meterDeviceId = meterDevice.getMeterDeviceId();
				String generation;
				// The device version decides the generation filter. A version of 0 takes the
				// generation from the device id, and -1 gives null, which matchEntry skips as
				// blank. Any other value contributes only its low byte: for example, version 0x1A3
				// keeps 0xA3, which HexString renders as text.
				if (meterDevice.getMeterDeviceVersion() == 0) {
					generation = MeterDeviceIdUtils.extractGeneration(meterDeviceId);
				}
				else if (meterDevice.getMeterDeviceVersion() == -1) {
					generation = null;
				}
				else {
					byte generationByte = (byte) (meterDevice.getMeterDeviceVersion() & 0xff);
					generation = HexString.getString(new byte[] {generationByte});
				}

				// The device id yields a letter code, so no protocol layer, no hex manufacturer and no
				// firmware are passed; only the letter code and generation can reject an entry.
				final DeviceStaticData result = matchEntry(deviceStaticData, null, null, MeterDeviceIdUtils.extractManufacturer(meterDeviceId), generation, null, null, null, null);

				if (result != null) {
					return result;
				}
			}
		}
		logger.info("No match found for given {}", meterDevice);
		return null;
	}

	// ==========================================================================
	// public methods
	// ==========================================================================

	/**
	 * Method to find and return the device data and corresponding information by a given {@link IScanResult}
	 *
	 * @param scanResult the {@link IScanResult}
	 * @return the found device data or null.
	 */
	public final DeviceStaticData findByScanResult(final IScanResult<?, ?> scanResult) {
		if (scanResult == null) {
			return null;
		}
		// quick test using the last used result
		final DeviceStaticData last = lastMatch;
		// The field is read once into a local so that the null check and the match use the same
		// entry. A hit on lastMatch returns at once, and only a hit from the full search replaces
		// it, so the cache holds the entry found by the most recent full search.
		if (last != null) {
			final DeviceStaticData result = matchScanResult(scanResult, last);
			if (result != null) {
				logger.debug("Matching last used device static data: {}", scanResult);
				return result;
			}
		}

		// full search
		for (final List<DeviceStaticData> deviceStaticDatas : entriesByModule.values()) {
			for (final DeviceStaticData deviceStaticData : deviceStaticDatas) {
				final DeviceStaticData result = matchScanResult(scanResult, deviceStaticData);
				if (result != null) {
					lastMatch = result;
					return result;
				}
			}
		}

		logger.info("No match found for given {}", scanResult);
		return null;
	}

	/**
	 * Method to find and return all device data matching a given {@link IScanResult}, ignoring the firmware versions
	 *
	 * @param scanResult the {@link IScanResult}
	 * @return a list of found IDeviceStaticData or empty list if nothing is found.
	 */
	@Override
	public final List<IDeviceStaticData> searchDevicePropertiesNoFirmware(final IScanResult<?, ?> scanResult) {
		// Unlike findByScanResult, this collects every accepted entry across all modules, and
		// lastMatch is neither read nor written.
		final List<IDeviceStaticData> allKnownDevices = new ArrayList<>();

		// no quick test using the last used result

		// full search
		for (final List<DeviceStaticData> deviceStaticDatas : entriesByModule.values()) {
			for (final DeviceStaticData deviceStaticData : deviceStaticDatas) {
				if (logger.isDebugEnabled()) {
					logger.debug("Matching\n" + scanResult + "\nwith\n" + deviceStaticData + " but ignore firmware.");
				}
				// Passing null for all three firmware values makes matchVersion treat them as
				// wildcards, so entries that differ only in firmware all land in the list. The
				// letter code is null because the scan supplies the hex manufacturer.
				final DeviceStaticData result = matchEntry(deviceStaticData,
						scanResult.getProtocolLayer(),
						scanResult.getManufacturer(),
						null,
						scanResult.getGeneration(),
						scanResult.getRadioModuleType(),
						null, // main firmware will be ignored
						null, // sub firmware will be ignored
						null); // patch firmware will be ignored
				if (result != null) {
					allKnownDevices.add(result);
				}
			}
		}

		return allKnownDevices;
	}

	// ==========================================================================
	// implementation
	// ==========================================================================

	/*
	 * Matching: generation or radio module type must match or be a wildcard,
	 * the manufacturer must match or be a wildcard,
	 * firmware versions must match or be a wildcard
	 */
	private static DeviceStaticData matchScanResult(final IScanResult<?, ?> scanResult, final DeviceStaticData deviceStaticData) {

		if (logger.isDebugEnabled()) {
			logger.debug("Matching\n" + scanResult + "\nwith\n" + deviceStaticData);
		}
		// A scan result carries the hex manufacturer and all firmware parts, so only the letter
		// code is left null. The scan's protocol layer lets matchEntry choose between the entry's
		// PRIOS and M-Bus manufacturer.
		return matchEntry(deviceStaticData,
			// protocolLayer
			scanResult.getProtocolLayer(),
			// manufacturerHex
			scanResult.getManufacturer(),
			// manufacturerLetterCode
			null,
			// generation
			scanResult.getGeneration(),
			// radioModuleTypeHex
			scanResult.getRadioModuleType(),
			// mainFirmware
			scanResult.getMainVersion(),
			// subFirmware
			scanResult.getSubVersion(),
			// patchFirmware
			scanResult.getPatchVersion());
	}

	/**
	 * Applies the checks in a fixed order, each one only while isMatch is still true: protocol
	 * layer, manufacturer, radio module type or generation, then firmware. A null or blank request
	 * value disables its check, so the fewer values a caller supplies, the more entries pass.
	 * Returns the entry itself on success, otherwise null.
	 */
	private static DeviceStaticData matchEntry(final DeviceStaticData deviceStaticData,
				final EnumProtocolLayer protocolLayer,
				final String manufacturerHex,
				final String manufacturerLetterCode,
				final String generation,
				final String radioModuleTypeHex,
				final String mainFirmware,
				final String subFirmware,
				final String patchFirmware) {
		boolean isMatch = true;
		HexString deviceIdMfr;
		// For IZAR_CENTER or MBUS the entry passes only if it supports M-Bus; any other layer, and
		// null, leave isMatch true.
		if (protocolLayer == EnumProtocolLayer.IZAR_CENTER || protocolLayer == EnumProtocolLayer.MBUS) {
			// IZAR CENTER and M-Bus scans only match devices that support M-Bus
			isMatch = deviceStaticData.isMBusSupported();
		}

		// Picks the manufacturer address to compare. If the entry has only one, that one is used;
		// if it has both, a PRIOS scan uses the PRIOS address and any other layer the M-Bus one.
		// With both set and no protocol layer, deviceIdMfr stays null, and the letter-code branch
		// below is used instead.
		deviceIdMfr = null;
		if (isMatch && deviceStaticData.getPriosManufacturer() == null && deviceStaticData.getMBusManufacturer() != null) {
			deviceIdMfr = deviceStaticData.getMBusManufacturer();
		}
		else if (isMatch && deviceStaticData.getPriosManufacturer() != null && deviceStaticData.getMBusManufacturer() == null) {
			deviceIdMfr = deviceStaticData.getPriosManufacturer();
		}
		else if (isMatch && deviceStaticData.getPriosManufacturer() != null && deviceStaticData.getMBusManufacturer() != null && protocolLayer != null) {
			if (protocolLayer == EnumProtocolLayer.PRIOS) {
				deviceIdMfr = deviceStaticData.getPriosManufacturer();
			}
			else {
				deviceIdMfr = deviceStaticData.getMBusManufacturer();
			}
		}
		// BROADCAST_ADDRESS is the shared object initialize stores for a "*" manufacturer, and it
		// accepts any hex manufacturer. Any other address must equal the requested hex text,
		// ignoring case.
		if (isMatch && deviceIdMfr != null && manufacturerHex != null) {
			if (deviceIdMfr != DeviceStaticData.BROADCAST_ADDRESS && !deviceIdMfr.toString().equalsIgnoreCase(manufacturerHex)) {
				isMatch = false;
			}
		}
		else if (isMatch && deviceStaticData.getDeviceManufacturer() != null && manufacturerLetterCode != null && //
					!StringUtils.equals(deviceStaticData.getDeviceManufacturer(), manufacturerLetterCode)) {
			// The letter code is compared only when no hex comparison ran above, because no
			// address was chosen or no hex manufacturer was given. Even then it is compared only
			// if both sides are known.
			isMatch = false;
		}

		// A requested radio module type takes precedence, and while one is given the generation is
		// not checked at all. An entry without a radio module type is then rejected. For example,
		// a request of "1F" passes an entry whose radio module type is 0x1F and fails a
		// generation-only entry.
		if (isMatch && StringUtils.isNotBlank(radioModuleTypeHex)) {
			if (deviceStaticData.getRadioModuleType() != null) {
				isMatch = matchVersion(deviceStaticData.getRadioModuleType(), radioModuleTypeHex);
			}
			else {
				isMatch = false;
			}
		}
		else if (isMatch && StringUtils.isNotBlank(generation)) {
			// A requested generation likewise rejects any entry that has no generation of its own.
			if (deviceStaticData.getGeneration() != null) {
				isMatch = matchVersion(deviceStaticData.getGeneration(), generation);
			}
			else {
				isMatch = false;
			}
		}

		// Because && binds tighter than ||, each line is its own condition. Main firmware always
		// goes through matchVersion, while sub and patch are checked only when the entry defines
		// them. Example: an entry with main 0x12 and no sub version, against a request of "12" and
		// "05", gives matchVersion(18, "12") true and skips the sub check, so the entry matches.
		if (isMatch && !matchVersion(deviceStaticData.getMainVersion(), mainFirmware) //
					|| isMatch && deviceStaticData.getSubVersion() != null && !matchVersion(deviceStaticData.getSubVersion(), subFirmware) //
					|| isMatch && deviceStaticData.getPatchVersion() != null && !matchVersion(deviceStaticData.getPatchVersion(), patchFirmware)) {
			isMatch = false;
		}

		if (isMatch) {
			if (logger.isDebugEnabled()) {
				logger.debug("Matching!\n");
			}
			return deviceStaticData;
		}
		else {
			if (logger.isDebugEnabled()) {
				logger.debug("Not matching!\n");
			}
			return null;
		}
	}

	/**
	 * Callers pass entry values they have already checked for null, except main firmware, which
	 * initialize either sets or rejects the file for. MAX_VALUE is the value initialize stores for
	 * "*".
	 */
	private static boolean matchVersion(Integer integer, String otherfw) {
		if (integer.equals(DeviceStaticData.MAX_VALUE)) {
			// this is the wildcard value
			// found device has always matches
			return true;
		}
		if (otherfw == null) {
			// if the device to match has no firmware configuration,
			// this is also considered to be a wildcard
			return true;
		}
		// Request text is read in base 16, so "1A" equals a stored 26; text that is not hex throws
		// NumberFormatException to the caller.
		int otherFirmwareVersion = Integer.parseInt(otherfw, 16);
		return integer.intValue() == otherFirmwareVersion;
	}

	/**
	 * Loads the device configurations of all licensed device modules.
	 *
	 * @param now not evaluated
	 */
	public final void initialize(final boolean now) {
		// Load Devicestatics
		final LicenseService licenseService = LicenseService.getInstance();
		// Without CONFIG_BASIC nothing is loaded, and entriesByModule keeps whatever it already
		// held.
		if (licenseService.hasFeature(Feature.CONFIG_BASIC)) {
			// load all currently supported Devices using the SPI pattern
			final ServiceLoader<IDeviceModelSPI> services = ServiceLoader.load(IDeviceModelSPI.class);
			// ServiceLoader yields the IDeviceModelSPI implementations registered on the
			// classpath, and each one supplies the configuration files of one module.
			for (final IDeviceModelSPI service : services) {
				final Feature requiredFeature = service.getRequiredFeature();
				// A module that needs only CONFIG_BASIC is always loaded, since that license was
				// checked above. Any other required feature must also be licensed, or the module
				// is skipped and its previous list, if any, is kept.
				if (requiredFeature != Feature.CONFIG_BASIC && !licenseService.hasFeature(requiredFeature)) {
					// without the additional license, the configuration cannot be imported
					logger.info("Required license for device {} not available. Skipping device initialisation.", service.getSupportedDevice());
					continue;
				}

				// read all properties defined for this device
				final List<Properties> propertiesList = loadProperties(service);
				// Timeouts are read once per module and shared by every entry built from it. The
				// value is null when the module has no usable communication settings.
				final Timeouts timeouts = loadCommSettings(service);
				// (re)create the list of DeviceStaticData
				final List<DeviceStaticData> deviceStaticDatas = new ArrayList<>();

				final EnumDeviceModule supportedDevice = service.getSupportedDevice();
				// Each property file becomes one entry. Any exception while parsing a file,
				// including InvalidDeviceConfigurationException and bad hex numbers, is logged by
				// the catch below, and only that file is dropped while the rest of the module
				// still loads.
				for (final Properties properties : propertiesList) {
					try {
						final EnumProtocolLayer protocolLayer;
						// A radio module type key marks the PRIOS protocol layer,
						// otherwise the configuration belongs to HyGroup IrDA.
						if (properties.containsKey(EnumStaticDataPropertyKeys.PRIOS_IRDA_RADIOMODULETYPE.getKey())) {
							protocolLayer = EnumProtocolLayer.PRIOS;
						}
						else {
							protocolLayer = EnumProtocolLayer.HY_GROUP_IRDA;
						}

						// HyGroup and PRIOS configurations use different keys (generation, radioModuleType).
						final String generationStr = properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_GENERATION.getKey());
						final String radioModuleTypeStr = properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IRDA_RADIOMODULETYPE.getKey());

						// At least one of generation and radio module type is required. This also
						// guarantees that the debug line below has a non-null version to print.
						if (generationStr == null && radioModuleTypeStr == null) {
							logger.error("Either generation or radio module type must be available.");
							throw new InvalidDeviceConfigurationException();
						}

						final Integer radioModuleType;
						if (radioModuleTypeStr != null) {
							// "*" becomes DeviceStaticData.MAX_VALUE, which matchVersion treats as
							// a wildcard. Other values are hex, so "1F" gives 31, and generation
							// below follows the same rule.
							radioModuleType = StringUtils.equals(radioModuleTypeStr, "*") ? DeviceStaticData.MAX_VALUE : Integer.valueOf(radioModuleTypeStr, 16);
						}
						else {
							radioModuleType = null;
						}

						final Integer generation;
						if (generationStr != null) {
							generation = StringUtils.equals(generationStr, "*") ? DeviceStaticData.MAX_VALUE : Integer.valueOf(generationStr, 16);
						}
						else {
							generation = null;
						}

						final HexString hygroupManufacturer;
						final String hex = properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_MANUFACTURER.getKey());
						// A blank or missing manufacturer leaves null, which takes that side out
						// of the hex manufacturer comparison. "*" stores the shared
						// BROADCAST_ADDRESS object that matchEntry accepts for any manufacturer.
						if (StringUtils.isNotBlank(hex)) {
							hygroupManufacturer = StringUtils.equals(hex, "*") ? DeviceStaticData.BROADCAST_ADDRESS : new HexString(hex);
						}
						else {
							hygroupManufacturer = null;
						}
						final HexString priosManufacturer;
						final String hex2 = properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IRDA_MANUFACTURER.getKey());
						if (StringUtils.isNotBlank(hex2)) {
							priosManufacturer = StringUtils.equals(hex2, "*") ? DeviceStaticData.BROADCAST_ADDRESS : new HexString(hex2);
						}
						else {
							priosManufacturer = null;
						}

						final Integer mainFirmware;
						String mainVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_VERSION_MAIN.getKey());
						// The main version comes from the HyGroup key, or else from the PRIOS key.
						// Without either, the file is rejected, so every loaded entry has a main
						// version.
						if (mainVersionStr == null) {
							mainVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IRDA_VERSION_MAIN.getKey());
						}
						if (mainVersionStr != null) {
							mainFirmware = mainVersionStr.equals("*") ? DeviceStaticData.MAX_VALUE : Integer.valueOf(mainVersionStr, 16);
						}
						else {
							throw new InvalidDeviceConfigurationException();
						}
						String subVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_VERSION_SUB.getKey());
						// The sub version also falls back to the PRIOS key when the HyGroup value
						// is "*". Example: HyGroup "*" with PRIOS "03" gives 3. HyGroup "*" with
						// no PRIOS key gives null, so the sub version goes unchecked, the same
						// effect as a wildcard.
						if (subVersionStr == null || StringUtils.equals("*", subVersionStr)) {
							subVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IRDA_VERSION_SUB.getKey());
						}
						final Integer subFirmware;
						if (subVersionStr == null) {
							subFirmware = null;
						}
						else if (StringUtils.equals("*", subVersionStr)) {
							subFirmware = DeviceStaticData.MAX_VALUE;
						}
						else {
							subFirmware = Integer.valueOf(subVersionStr, 16);
						}
						String patchVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_VERSION_PATCH.getKey());
						// The patch version follows the same fallback and wildcard rules as the
						// sub version.
						if (patchVersionStr == null || StringUtils.equals("*", patchVersionStr)) {
							patchVersionStr = properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IRDA_VERSION_PATCH.getKey());
						}
						final Integer patchFirmware;
						if (patchVersionStr == null) {
							patchFirmware = null;
						}
						else if (StringUtils.equals("*", patchVersionStr)) {
							patchFirmware = DeviceStaticData.MAX_VALUE;
						}
						else {
							patchFirmware = Integer.valueOf(patchVersionStr, 16);
						}

						final String deviceName = properties.getProperty(EnumStaticDataPropertyKeys.DEVICE_NAME_KEY.getKey());
						// Name, package name, device type and manufacturer are mandatory, and a
						// missing one drops the file.
						if (deviceName == null) {
							throw new InvalidDeviceConfigurationException();
						}

						final String packageName = properties.getProperty(EnumStaticDataPropertyKeys.DEVICE_PACKAGE_NAME_KEY.getKey());
						if (packageName == null) {
							throw new InvalidDeviceConfigurationException();
						}
						final String deviceTypeStr = properties.getProperty(EnumStaticDataPropertyKeys.DEVICE_TYPE_KEY.getKey());
						if (deviceTypeStr == null) {
							throw new InvalidDeviceConfigurationException();
						}
						final String manufacturer = properties.getProperty(EnumStaticDataPropertyKeys.DEVICE_MANUFACTURER.getKey());
						if (manufacturer == null) {
							throw new InvalidDeviceConfigurationException();
						}
						final String uiPrefix = properties.getProperty(EnumStaticDataPropertyKeys.UI_SCREEN_PREFIX.getKey());
						// Missing boolean flags default to false. Boolean.parseBoolean also reads
						// any value other than "true" (ignoring case) as false.
						final boolean isMBusSupported = Boolean.parseBoolean(
							properties.getProperty(EnumStaticDataPropertyKeys.MBUS_SUPPORTED.getKey(), Boolean.FALSE.toString()));

						final String testLabFeature = properties.getProperty(EnumStaticDataPropertyKeys.TEST_LAB_FEATURE.getKey(), "");

						final String tempRamDataName = properties.getProperty(EnumStaticDataPropertyKeys.RAM_DATA_NAME.getKey(), "");
						List<String> ramDataName;
						// RAM data names form a comma list, and removeStart and removeEnd strip
						// one separator each. Example: "a,b," loses its trailing comma and splits
						// to [a, b]. "a,,b" also gives [a, b], because StringUtils.split drops
						// empty tokens.
						if (tempRamDataName.isEmpty()) {
							ramDataName = Collections.emptyList();
						}
						else if (tempRamDataName.contains(",")) {
							// strip a leading and a trailing separator, empty entries are dropped
							ramDataName = Arrays.asList(StringUtils.split(StringUtils.removeStart(StringUtils.removeEnd(tempRamDataName, ","), ","), ","));
						}
						else {
							// A value without a comma becomes a one-element list.
							ramDataName = new ArrayList<String>(1);
							ramDataName.add(tempRamDataName);
						}

						final boolean isRoleConceptSupported = Boolean.parseBoolean(properties.getProperty(EnumStaticDataPropertyKeys.ROLE_CONCEPT_SUPPORTED.getKey(),
							Boolean.FALSE.toString()));

						final boolean isRestrictedToIndividualKeys = Boolean.parseBoolean(properties
								.getProperty(EnumStaticDataPropertyKeys.RESTRICTED_TO_INDIVIDUAL_KEYS.getKey(), Boolean.FALSE.toString()));

						final boolean isHygroupIrdaIgnored = Boolean
								.parseBoolean(properties.getProperty(EnumStaticDataPropertyKeys.HYGROUP_IRDA_IGNORE.getKey(), Boolean.FALSE.toString()));

						final boolean isPriosIgnored = Boolean.parseBoolean(properties.getProperty(EnumStaticDataPropertyKeys.PRIOS_IGNORE.getKey(), Boolean.FALSE.toString()));

						// The RAM data name list is wrapped unmodifiable before it is stored in
						// the entry.
						final DeviceStaticData deviceStaticData = new DeviceStaticData(generation, radioModuleType, hygroupManufacturer, priosManufacturer, mainFirmware,
								subFirmware,
								patchFirmware,
								deviceName,
								packageName,
								deviceTypeStr,
								manufacturer,
								supportedDevice,
								timeouts,
								protocolLayer,
								uiPrefix,
								isMBusSupported,
								testLabFeature,
								Collections.unmodifiableList(ramDataName),
								isRoleConceptSupported,
								isRestrictedToIndividualKeys,
								isHygroupIrdaIgnored,
								isPriosIgnored);
						if (logger.isDebugEnabled()) {
							Integer versionForDebug = deviceStaticData.getRadioModuleType() != null ? deviceStaticData.getRadioModuleType() : deviceStaticData.getGeneration();
							logger.debug("FILE: {}, {}, fw {}.{}.{} => {}, {} ",
									deviceStaticData.getDeviceManufacturer(),
									HexString.getString(new int[] {versionForDebug}),
									new HexString(new int[] {deviceStaticData.getMainVersion()}).getString(),
									deviceStaticData.getSubVersion() == null ? "**" : HexString.getString(new int[] {deviceStaticData.getSubVersion()}),
									deviceStaticData.getPatchVersion() == null ? "**" : HexString.getString(new int[] {deviceStaticData.getPatchVersion()}),
									deviceStaticData.getName(),
									deviceStaticData.getPackageName());
						}
						deviceStaticDatas.add(deviceStaticData);
					}
					catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
				// The new list replaces any earlier one for this module, so running initialize
				// again reloads each module it processes. The list is stored even when every file
				// failed, which leaves the module with an empty list.
				entriesByModule.put(supportedDevice, deviceStaticDatas);
			}
		}
		else {
			logger.error("License CONFIG_BASIC not available. Skipping device all initialisations.");
		}
	}

	/**
	 * Reads each path from getSupportedMatchers as a resource of this class, so a path without a
	 * leading "/" is resolved against this class's package. Missing or unreadable files are logged
	 * and skipped, so the result may be shorter than the set, or empty.
	 */
	private List<Properties> loadProperties(IDeviceModelSPI service) {
		// read all properties defined for this device
		final List<Properties> propertiesList = new LinkedList<>();

		final Set<String> supportedMatchers = service.getSupportedMatchers();
		final EnumDeviceModule supportedDevice = service.getSupportedDevice();
		if (supportedMatchers == null || supportedMatchers.isEmpty()) {
			logger.info("No device configuration files found for {}", supportedDevice);
		}
		else {
			logger.info("{} configs for {}", supportedMatchers.size(), supportedDevice);

			for (final String path : supportedMatchers) {
				try (InputStream in = DeviceStaticDataMatcher.class.getResourceAsStream(path)) {
					if (in == null) {
						logger.error("cannot load {}", path);
					}
					else {
						final Properties properties = new Properties();
						properties.load(in);
						propertiesList.add(properties);
					}
				}
				catch (Exception e) {
					logger.error("Cannot load properties.", e);
				}
			}
		}
		return propertiesList;
	}

	/**
	 * Builds Timeouts from the module's single settings file. Returns null when the service names
	 * no file. It also returns null when the resource cannot be opened, because Properties.load
	 * rejects the null stream before the Timeouts object is created.
	 */
	private Timeouts loadCommSettings(IDeviceModelSPI service) {
		Timeouts timeouts = null;
		final String supportedCommSetteings = service.getSupportedComParams();
		final EnumDeviceModule supportedDevice = service.getSupportedDevice();
		if (StringUtils.isEmpty(supportedCommSetteings)) {
			logger.trace("No device communication settings files found for {}", supportedDevice);
		}
		else {
			logger.info("A communication settings for {}", supportedDevice);

			try (InputStream in = DeviceStaticDataMatcher.class.getResourceAsStream(supportedCommSetteings)) {
				final Properties properties = new Properties();
				properties.load(in);

				timeouts = new Timeouts();
				// Each property maps to the setter shown; for example, "retries" sets the minimum
				// interval and "timeoutConnect" the maximum delay. Values are parsed as decimal
				// longs, and a missing key falls back to the matching Timeouts constant.
				timeouts.setMinInterval(Long.valueOf(properties.getProperty("retries", Long.toString(Timeouts.MIN_INTERVAL))));
				timeouts.setRetryDelay(Long.valueOf(properties.getProperty("retriesWakeUp", Long.toString(Timeouts.RETRY_DELAY))));
				timeouts.setInitialDelay(Long.valueOf(properties.getProperty("retriesReOpen", Long.toString(Timeouts.INITIAL_DELAY))));
				timeouts.setTimeout(Long.valueOf(properties.getProperty("timeoutNoAnswer", Long.toString(Timeouts.TIMEOUT))));
				timeouts.setShortDelay(Long.valueOf(properties.getProperty("timeoutNoDataFollows", Long.toString(Timeouts.SHORT_DELAY))));
				timeouts.setMediumDelay(Long.valueOf(properties.getProperty("timeoutAfterTelegram", Long.toString(Timeouts.MEDIUM_DELAY))));
				timeouts.setLongTimeout(Long.valueOf(properties.getProperty("timeoutWakeUp", Long.toString(Timeouts.LONG_TIMEOUT))));
				timeouts.setMaxDelay(Long.valueOf(properties.getProperty("timeoutConnect", Long.toString(Timeouts.MAX_DELAY))));
			}
			catch (Exception e) {
				logger.error(e.getMessage(), e);
			}

		}

		return timeouts;
	}

	/**
	 * Only the list of the module named by DEVICE_TYPE_KEY is searched, and a missing or unknown
	 * module name returns null. The protocol layer passed to matchEntry is null, so M-Bus support
	 * is not checked. For entries with both manufacturers, the letter code is compared instead of
	 * the hex value.
	 */
	private DeviceStaticData findByIdentification(final IDeviceIdentification iDeviceIdentification) {
		if (iDeviceIdentification == null) {
			return null;
		}
		final String devKeyString = iDeviceIdentification.get(EnumDeviceDataKey.DEVICE_TYPE_KEY);
		EnumDeviceModule devKey;
		try {
			devKey = devKeyString == null ? null : EnumDeviceModule.valueOf(devKeyString);
		}
		catch (final IllegalArgumentException e) {
			logger.info("Unknown device key: {}", devKeyString, e);
			devKey = null;
		}
		if (devKey == null) {
			return null;
		}
		if (!entriesByModule.isEmpty()) {
			final List<DeviceStaticData> deviceStaticDatas = entriesByModule.get(devKey);
			if (deviceStaticDatas != null) {
				for (final DeviceStaticData deviceStaticData : deviceStaticDatas) {
					if (logger.isDebugEnabled()) {
						logger.debug("Try matching with\n" + iDeviceIdentification + "\nwith\n" + deviceStaticData);
					}
					String generation = null;
					String radioModuleType = null;
					final String requestedManufacturerHex = iDeviceIdentification.get(EnumDeviceDataKey.MANUFACTURER_HEX);
					final String requestedManufacturerLetterCode = iDeviceIdentification.get(EnumDeviceDataKey.MANUFACTURER_LETTERCODE);
					EnumDeviceModule moduleKey = EnumDeviceModule.valueOf(iDeviceIdentification.get(EnumDeviceDataKey.DEVICE_TYPE_KEY));
					// For the listed modules, the identification's GENERATION_HEX value is passed
					// as the radio module type; for all others it is passed as the generation.
					// matchEntry then checks only the one that is set.
					switch (moduleKey) {
					// these modules carry their radio module type in GENERATION_HEX
						case IZAR_RADIO_RC_PULSE:
						case IR_T_EHZ:
						case IR_T_EXT_LBUS:
						case IR_T_EXT_MBUS:
						case IR_T_EXT_MBUS_OMS:
						case IR_T_EXT_SCR:
						case IR_T_EXT_SCR_OMS:
						case IR_T_EXT_ST:
							radioModuleType = iDeviceIdentification.get(EnumDeviceDataKey.GENERATION_HEX);
							break;
						default:
							generation = iDeviceIdentification.get(EnumDeviceDataKey.GENERATION_HEX);
							break;
					}

					// Firmware values are read as decimal text and rewritten as HexString text for
					// matchVersion, which parses request values in base 16. An absent sub or patch
					// value stays null, which matchVersion treats as a wildcard.
					final String requestedMainFirmwareHex = //
							HexString.getString(Integer.parseInt(iDeviceIdentification.get(EnumDeviceDataKey.FIRMWARE_MAIN)));
					final String requestedSubFirmwareHex = //
							iDeviceIdentification.get(EnumDeviceDataKey.FIRMWARE_SUB) == null ? null : HexString.getString(Integer.parseInt(iDeviceIdentification
									.get(EnumDeviceDataKey.FIRMWARE_SUB)));

					final String requestedPatchFirmwareHex = //
							iDeviceIdentification.get(EnumDeviceDataKey.FIRMWARE_PATCH) == null ? null : HexString.getString(Integer.parseInt(iDeviceIdentification
									.get(EnumDeviceDataKey.FIRMWARE_PATCH)));

					final DeviceStaticData result = matchEntry(deviceStaticData, null, requestedManufacturerHex, requestedManufacturerLetterCode, generation, radioModuleType, requestedMainFirmwareHex,
							requestedSubFirmwareHex, requestedPatchFirmwareHex);
					if (result != null) {
						return result;
					}
				}
			}
		}
		logger.info("No match found for given {}", iDeviceIdentification);
		return null;
	}

}
