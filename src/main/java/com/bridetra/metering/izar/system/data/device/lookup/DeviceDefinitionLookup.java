/*
 * Builds in-memory indexes from loaded device definitions and answers lookups of device keys,
 * alarm types, manufacturer names, and the manufacturer code and generation for a key. The
 * constructor walks each manufacturer and its devices once. Devices with a generation are filed
 * under manufacturer code and generation; devices without one but with a supplier code are filed
 * under supplier code and sub code. Lookups upper-case the codes they are given, and two fixed
 * fallback definitions answer supplier queries that have no index match criteria. All maps are
 * filled only in the constructor.
 */
package com.bridetra.metering.izar.system.data.device.lookup;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinition;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lookup of device types given by the identifier (manufacturerCode, generation).
 *
 */
public final class DeviceDefinitionLookup {

	private static final Logger log = LoggerFactory.getLogger(DeviceDefinitionLookup.class);

	private final Map<String, String> deviceGenerations;
	private final Map<String, String> deviceManufacturerCodes;
	private final Map<String, String> deviceAlarmTypes;
	private final Map<String, Map<String, DeviceDefinition>> devicesByCodeAndGeneration; // [manCode,[generation, device]]
	private final Map<String, Map<String, DeviceDefinition>> devicesBySupplierCode; // [supplierCode,[subCode, device]]
	private final Map<String, String> manufacturerNamesByCode;
	private final Map<String, String> manufacturerCodesByName;
	/**
	 * Fallback returned when both supplier-lookup arguments are null.
	 */
	private final DeviceDefinition defaultDevice = new DeviceDefinition();
	/**
	 * Fallback for supplier-lookup arguments that are neither both null nor a "C"/"H" code with a
	 * serial number.
	 */
	private final DeviceDefinition externalDevice;

	public DeviceDefinitionLookup(final DeviceDefinitions definitions) {
		this.defaultDevice.setDeviceKey("IZAR_RC_RE");
		this.externalDevice = new DeviceDefinition();
		this.externalDevice.setDeviceKey("EXTERNAL_SPDE_DEVICE");
		this.deviceGenerations = new HashMap<>();
		this.deviceManufacturerCodes = new HashMap<>();
		this.deviceAlarmTypes = new HashMap<>();
		this.devicesByCodeAndGeneration = new HashMap<>();
		this.devicesBySupplierCode = new HashMap<>();
		this.manufacturerNamesByCode = new HashMap<>();
		this.manufacturerCodesByName = new HashMap<>();

		for (final Manufacturer manufacturer : definitions.getManufacturers()) {
			final String manufacturerCode = manufacturer.getCode();
			final String manufacturerName = manufacturer.getName();

			this.manufacturerNamesByCode.put(manufacturerCode, manufacturerName);
			this.manufacturerCodesByName.put(manufacturerName, manufacturerCode);

			// A manufacturer without devices still gets an empty generation map, so its code is
			// present. If a later manufacturer with the same code has generation devices, this
			// triggers the duplicate warning below.
			if (manufacturer.getDevices().isEmpty() && !this.devicesByCodeAndGeneration.containsKey(manufacturerCode)) {
				this.devicesByCodeAndGeneration.put(manufacturerCode, new HashMap<>());
			}

			for (final DeviceDefinition device : manufacturer.getDevices()) {
				// Upper-cases the key in place on the loaded definition, so the flat key maps and
				// every later reader see the upper-case key. A later device with the same key
				// overwrites the earlier entries.
				device.setDeviceKey(device.getDeviceKey().toUpperCase(Locale.US));
				this.deviceGenerations.put(device.getDeviceKey(), device.getGeneration());
				this.deviceManufacturerCodes.put(device.getDeviceKey(), manufacturer.getCode());
				this.deviceAlarmTypes.put(device.getDeviceKey(), device.getAlarmtype());
				if (device.getGeneration() != null) {

					// An existing but empty map means the code was first registered by a
					// manufacturer without devices. Once a device is added the map is no longer
					// empty, so the warning appears at most once per such case.
					if (devicesByCodeAndGeneration.containsKey(manufacturerCode)
							&& (devicesByCodeAndGeneration.get(manufacturerCode).size() == 0)) {
						log.warn("Duplicated code: {}", manufacturerCode);
					}

					if (!devicesByCodeAndGeneration.containsKey(manufacturerCode)) {
						this.devicesByCodeAndGeneration.put(manufacturerCode, new HashMap<>());
					}

					this.devicesByCodeAndGeneration.get(manufacturerCode).put(device.getGeneration(), device);
				} else {
					// Devices with neither a generation nor a supplier code end up only in the
					// three flat key maps.
					if (device.getSupplierCode() != null) {
						String supplierCode = device.getSupplierCode();

						if (!this.devicesBySupplierCode.containsKey(supplierCode)) {
							this.devicesBySupplierCode.put(supplierCode, new HashMap<>());
						}

						this.devicesBySupplierCode.get(supplierCode).put(device.getSubCode(), device);
					}
				}
			}
		}

	}

	private DeviceDefinition findDefinition(final String manufacturerCode, final String generation) {
		if ((manufacturerCode != null) && (generation != null)) {
			// Only the query is upper-cased; stored codes and generations are used as loaded. A
			// code or generation stored in lower case therefore never matches.
			final Map<String, DeviceDefinition> definitions = this.devicesByCodeAndGeneration.get(manufacturerCode.toUpperCase(Locale.ENGLISH));
			if (definitions != null) {
				return definitions.get(generation.toUpperCase(Locale.ENGLISH));
			}
		}

		return null;
	}

	/**
	 * Returns an alarm type, looked up by manufacturerCode and generation.
	 *
	 * @param manufacturerCode
	 * @param serialNo
	 * @return alarm type or <code>null</code>, if not existing.
	 */
	public String findAlarmType(final String manufacturerCode, final String serialNo) {
		// The second argument serves as the generation key. A null argument or an unknown pair
		// gives null.
		final DeviceDefinition deviceDefinition = this.findDefinition(manufacturerCode, serialNo);
		if (deviceDefinition != null) {
			return deviceDefinition.getAlarmtype();
		}

		return null;
	}

	public String findDeviceKey(final String manufacturerCode, final int serialNoAsInt) {
		// Turns the number into a string with HexString.getString and uses it as the generation
		// key, then searches the same way as findAlarmType.
		final String serialNo = HexString.getString(serialNoAsInt);
		final DeviceDefinition deviceDefinition = this.findDefinition(manufacturerCode, serialNo);

		if (deviceDefinition != null) {
			return deviceDefinition.getDeviceKey();
		}

		return null;
	}

	/**
	 * lookup for device key
	 *
	 * @param crcMatchVersion
	 * @param serialNo
	 * @return device key or <code>null</code>, if not existing.
	 */
	public String findDeviceKeyBySupplier(final String crcMatchVersion, final String serialNo) {
		DeviceDefinition deviceDefinition = null;

		// "C" or "H" with a serial number searches the supplier index and may yield null, and "C"
		// or "H" without one gives the external device. Both null gives the default device. Any
		// other case, such as ("X", "12") or (null, "12"), also gives the external device.
		if ("C".equals(crcMatchVersion) || "H".equals(crcMatchVersion)) {
			if (serialNo != null) {
				deviceDefinition = this.getDeviceBySupplier(crcMatchVersion, serialNo);
			} else {
				deviceDefinition = this.externalDevice;
			}
		} else if ((crcMatchVersion == null) && (serialNo == null)) {
			deviceDefinition = this.defaultDevice;
		} else {
			deviceDefinition = this.externalDevice;
		}

		if (deviceDefinition == null) {
			return null;
		}

		return deviceDefinition.getDeviceKey();
	}

	/**
	 * Returns a deviceDefinition, looked up by crcmatchversion and subCode.
	 *
	 * @param supplierCode
	 * @param subCode
	 * @return deviceDefinition or <code>null</code>, if not existing.
	 */
	private DeviceDefinition getDeviceBySupplier(final String supplierCode, final String subCode) {
		final Map<String, DeviceDefinition> subCodeMap = this.devicesBySupplierCode
				.get(supplierCode.toUpperCase(Locale.ENGLISH));

		if (subCodeMap != null) {
			return subCodeMap.get(subCode.toUpperCase(Locale.ENGLISH));
		}

		return null;
	}

	/**
	 * Returns the manufacturerCode and generationNumber of a device.
	 *
	 * @param deviceKey
	 * @return manufacturerCode and generationNumber
	 */
	public Pair<String, String> getManufacturerAndGeneration(final String deviceKey) {
		// Keys match exactly, so the caller must pass the upper-case form stored by the
		// constructor. An unknown key yields a pair of two nulls.
		final String generation = this.deviceGenerations.get(deviceKey);
		final String manCode = this.deviceManufacturerCodes.get(deviceKey);
		return new Pair<>(manCode, generation);
	}

	/**
	 * Returns the manufacturer's name for the specified manufacturer code.
	 *
	 * @param manCode
	 *            manufacturer code
	 * @return manufacturer's name
	 */
	public String getManufacturerName(final String manCode) {
		// Unlike the other lookups, the code is not case-normalised; an unknown code gives null.
		return this.manufacturerNamesByCode.get(manCode);
	}
}
