/*
 * Turns a DeviceDefinitions graph into lookup maps once, in the constructor, and then answers
 * read-only queries from those maps. Each manufacturer adds a code-name pair. Each device adds its
 * upper-cased key to the key maps, and also goes into either the manufacturer-generation map or,
 * when it has no generation but has a supplier code, the supplier-subcode map. The constructor
 * rewrites each device key to upper case in place, so the definitions passed in are changed.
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

public final class DeviceIndex {

    private final static Logger logger = LoggerFactory.getLogger(DeviceIndex.class);

    /**
     * Fallback returned by getDeviceKeyBySupplier when no supplier data is given; only its device
     * key is set.
     */
    private final DeviceDefinition izarRcDefault;

    /**
     * Fallback returned by getDeviceKeyBySupplier for any supplier data outside the C/H lookup.
     */
    private final DeviceDefinition externalSpdeDefault;

    private final Map<String, String> generationByKey;

    private final Map<String, String> manufacturerCodeByKey;

    private final Map<String, String> alarmTypeByKey;

    /**
     * Manufacturer code to (generation to definition); a later device with the same generation
     * replaces an earlier one.
     */
    private final Map<String, Map<String, DeviceDefinition>> devicesByManufacturerGeneration;

    /**
     * Supplier code to (subcode to definition); it holds only devices that have no generation.
     */
    private final Map<String, Map<String, DeviceDefinition>> devicesBySupplierSubCode;

    private final Map<String, String> manufacturerNameByCode;

    /**
     * When several manufacturers share a name, the code of the last one is kept.
     */
    private final Map<String, String> manufacturerCodeByName;

    public DeviceIndex(final DeviceDefinitions deviceDefinitions) {
        izarRcDefault = new DeviceDefinition();
        izarRcDefault.setDeviceKey("IZAR_RC_RE");
        externalSpdeDefault = new DeviceDefinition();
        externalSpdeDefault.setDeviceKey("EXTERNAL_SPDE_DEVICE");

        generationByKey = new HashMap<String, String>();
        manufacturerCodeByKey = new HashMap<String, String>();
        alarmTypeByKey = new HashMap<String, String>();
        devicesByManufacturerGeneration = new HashMap<String, Map<String, DeviceDefinition>>();
        devicesBySupplierSubCode = new HashMap<String, Map<String, DeviceDefinition>>();
        manufacturerNameByCode = new HashMap<String, String>();
        manufacturerCodeByName = new HashMap<String, String>();

        for (final Manufacturer manufacturer : deviceDefinitions.getManufacturers()) {
            final String currentManufacturerCode = manufacturer.getCode();
            final String currentManufacturerName = manufacturer.getName();

            manufacturerNameByCode.put(currentManufacturerCode, currentManufacturerName);

            manufacturerCodeByName.put(currentManufacturerName, currentManufacturerCode);

            // Gives a manufacturer without devices an empty map, so a later manufacturer with the
            // same code that has generation devices triggers the warning below.
            if (manufacturer.getDevices().isEmpty() && !devicesByManufacturerGeneration.containsKey(currentManufacturerCode)) {
                devicesByManufacturerGeneration.put(currentManufacturerCode, new HashMap<String, DeviceDefinition>());
            }

            for (final DeviceDefinition deviceDefinition : manufacturer.getDevices()) {
                // Device keys are normalized with Locale.US before any map is filled, and a null
                // key would throw here.
                deviceDefinition.setDeviceKey(deviceDefinition.getDeviceKey().toUpperCase(Locale.US));
                generationByKey.put(deviceDefinition.getDeviceKey(), deviceDefinition.getGeneration());
                manufacturerCodeByKey.put(deviceDefinition.getDeviceKey(), manufacturer.getCode());
                alarmTypeByKey.put(deviceDefinition.getDeviceKey(), deviceDefinition.getAlarmtype());
                // Generation takes priority, so a device with both a generation and a supplier
                // code is found only by manufacturer and generation.
                if (deviceDefinition.getGeneration() != null) {
                    // An existing but empty map can only come from an earlier device-less
                    // manufacturer with this code. The put below fills it, so this warns at most
                    // once per code.
                    if (devicesByManufacturerGeneration.containsKey(currentManufacturerCode) &&
                            devicesByManufacturerGeneration.get(currentManufacturerCode).size() == 0) {
                        logger.warn("Duplicated code: {}", currentManufacturerCode);
                    }
                    if (!devicesByManufacturerGeneration.containsKey(currentManufacturerCode)) {
                        devicesByManufacturerGeneration.put(currentManufacturerCode,
                                new HashMap<String, DeviceDefinition>());
                    }
                    devicesByManufacturerGeneration.get(currentManufacturerCode).put(deviceDefinition.getGeneration(),
                            deviceDefinition);
                } else if (deviceDefinition.getSupplierCode() != null) {
                    final String currentSupplierCode = deviceDefinition.getSupplierCode();
                    if (!devicesBySupplierSubCode.containsKey(currentSupplierCode)) {
                        devicesBySupplierSubCode.put(currentSupplierCode,
                                new HashMap<String, DeviceDefinition>());
                    }
                    devicesBySupplierSubCode.get(currentSupplierCode)
                            .put(deviceDefinition.getSubCode(), deviceDefinition);
                }

            }
        }

    }

    /**
     * Returns null when either argument is null or not indexed. Both are upper-cased, so ("dhw",
     * "a1") reads map "DHW" at "A1"; stored codes match only when they are upper case.
     */
    private DeviceDefinition findDefinition(final String manufacturerCode, final String generation) {
        DeviceDefinition deviceDefinition = null;
        if (manufacturerCode != null && generation != null) {
            Map<String, DeviceDefinition> definitions;
            definitions = devicesByManufacturerGeneration.get(manufacturerCode.toUpperCase(Locale.ENGLISH));

            if (definitions != null) {
                deviceDefinition = definitions.get(generation.toUpperCase(Locale.ENGLISH));
            }
        }
        return deviceDefinition;
    }

    public String getDeviceKey(final String manufacturerCode, final int generation) {
        // The int generation is turned into the string form from HexString.getString, which must
        // equal the stored generation strings.
        final DeviceDefinition deviceDefinition = findDefinition(manufacturerCode, HexString.getString(generation));
        return deviceDefinition != null ? deviceDefinition.getDeviceKey() : null;
    }

    public String getAlarmType(final String manufacturerCode, final String generation) {
        final DeviceDefinition deviceDefinition = findDefinition(manufacturerCode, generation);
        return deviceDefinition != null ? deviceDefinition.getAlarmtype() : null;
    }

    public String getManufacturerName(final String manufacturerCode) {
        return manufacturerNameByCode.get(manufacturerCode);
    }

    /**
     * Always returns a pair, holding nulls for an unknown key. The key is not upper-cased here, so
     * callers must pass it in upper case.
     */
    public Pair<String, String> getManufacturerAndGeneration(final String deviceKey) {
        final String generation = generationByKey.get(deviceKey);
        final String manufacturerCode = manufacturerCodeByKey.get(deviceKey);
        return new Pair<String, String>(manufacturerCode, generation);
    }

    /**
     * Returns the device key string for a given supplier code and subcode.
     */
    public String getDeviceKeyBySupplier(final String supplierCode, final String subcode) {

        // the lookup is only done for the supplier codes "C" and "H"
        DeviceDefinition deviceDefinition;
        // The check against "C" and "H" is case-sensitive, so the upper-casing below never changes
        // the code. For example ("c", "01"), (null, "01") and ("C", null) all fall to the external
        // default, and only (null, null) gives IZAR_RC_RE.
        if (("C".equals(supplierCode) || "H".equals(supplierCode)) && subcode != null) {
            Map<String, DeviceDefinition> definitions;
            final String currentSupplierCode = supplierCode.toUpperCase(Locale.ENGLISH);
            definitions = devicesBySupplierSubCode.get(currentSupplierCode);

            if (definitions != null) {
                deviceDefinition = definitions.get(subcode.toUpperCase(Locale.ENGLISH));
            } else {
                deviceDefinition = null;
            }
        } else if (supplierCode == null && subcode == null) {
            // no supplier data at all: fall back to the IZAR_RC_RE device
            deviceDefinition = izarRcDefault;
        } else {
            // any other supplier data: fall back to the external device
            deviceDefinition = externalSpdeDefault;
        }
        // Null only results when a C or H subcode is not indexed.
        return deviceDefinition != null ? deviceDefinition.getDeviceKey() : null;
    }
}
