/*
 * Offers one process-wide entry point for device lookups. The private constructor loads the device
 * type, device, unit and dictionary definitions and hands them to a DataAssembler. It keeps the
 * device type index and the device definition lookup that the assembler provides, then has the
 * assembler resolve references and validate. The public methods delegate to those two objects and
 * turn missing results into a fallback value that differs per method.
 */
package com.bridetra.metering.izar.system.data.facade;

import com.bridetra.metering.izar.system.data.DataAssembler;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceDefinitionLookup;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceLoader;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinition;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinitions;
import com.bridetra.metering.izar.system.data.devicetype.lookup.DeviceTypeIndex;
import com.bridetra.metering.izar.system.data.devicetype.lookup.DeviceTypeLoader;
import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.dictionary.lookup.DictionaryLoader;
import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinitions;
import com.bridetra.metering.izar.system.data.unit.lookup.UnitLoader;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class DeviceDataFacade {
    /**
     * Created eagerly during class initialisation, so all loading happens on first use of the
     * class. An exception from the constructor surfaces as an initialisation error and leaves the
     * class unusable.
     */
    public static final DeviceDataFacade INSTANCE = new DeviceDataFacade();

    private final DeviceTypeIndex deviceTypes;
    private final DeviceDefinitionLookup devices;

    private DeviceDataFacade() {
        final DeviceTypeDefinitions deviceTypeDefinitions = DeviceTypeLoader.loadDeviceTypeDefinitions();
        final DeviceDefinitions deviceDefinitions = DeviceLoader.loadDeviceDefinitions();
        final UnitDefinitions unitDefinitions = UnitLoader.loadUnitDefinitions();
        final Dictionary dictionary = DictionaryLoader.loadDictionary();
        final DataAssembler dataAssembler = new DataAssembler(dictionary, unitDefinitions,
                deviceTypeDefinitions, deviceDefinitions);
        // Both objects are taken before resolveReferences and validateDefinitions run, and the
        // facade keeps them as returned here.
        this.deviceTypes = dataAssembler.getDeviceTypeIndex();
        this.devices = dataAssembler.getDeviceDefinitionLookup();
        dataAssembler.resolveReferences();
        dataAssembler.validateDefinitions();
    }

    public final String findDeviceKey(final String manufacturerCode, final int serialNo) {
        // The int serial number is converted to the generation string inside the lookup. Null
        // means there is no match.
        return devices.findDeviceKey(manufacturerCode, serialNo);
    }

    public final String findDeviceKeyBySupplier(final String crcMatchVersion, final String serialNo) {
        return devices.findDeviceKeyBySupplier(crcMatchVersion, serialNo);
    }

    public final String getDeviceTypeHexString(final String deviceTypeName) {
        // StringUtils.isEmpty treats null and "" alike, so both return null without querying the
        // index.
        if (StringUtils.isEmpty(deviceTypeName)) {
            return null;
        }
        final DeviceTypeDefinition deviceTypeDefinition = deviceTypes.findByNormString(deviceTypeName);
        if (deviceTypeDefinition == null) {
            return null;
        }
        return deviceTypeDefinition.getHexString();
    }

    public final String getDeviceTypeName(final String deviceTypeHexValue) {
        final DeviceTypeDefinition deviceTypeDefinition = deviceTypes.findByHexString(deviceTypeHexValue);
        if (deviceTypeDefinition == null) {
            // Unknown values give an empty string here, whereas the hex-string lookup gives null
            // and the medium lookup a fixed text. Callers must check each method's own fallback.
            return "";
        }
        return deviceTypeDefinition.getNormString();
    }

    public final Set<String> getDeviceTypeNames() {
        return deviceTypes.getNormStrings();
    }

    public final String getManufacturerName(final String code) {
        return devices.getManufacturerName(code);
    }

    public final String getMediumName(final Integer deviceTypeHexValue) {
        // Looks up by integer key and returns the fixed text "UNKNOWN_MEDIUM" when no device type
        // matches.
        final DeviceTypeDefinition deviceType = deviceTypes.findByKey(deviceTypeHexValue);
        if (deviceType == null) {
            return "UNKNOWN_MEDIUM";
        }
        return deviceType.getNormString();
    }
}
