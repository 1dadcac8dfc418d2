package com.bridetra.metering.izar.system.data.lookup;

import com.bridetra.metering.izar.system.data.DataAccessors;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceIndex;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.devicetype.lookup.DeviceTypeDefinitionsLoader;
import com.bridetra.metering.izar.system.data.devicetype.lookup.DeviceTypeIndex;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinition;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinitions;
import com.bridetra.metering.izar.system.data.dictionary.impl.DefaultDictionaryLoader;
import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceDefinitionLoader;
import com.bridetra.metering.izar.system.data.unit.index.UnitDefinitionsLoader;
import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinitions;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * This class loads all the external information (e.g. manufacturer and device infos) in the
 * memory. The methods of this class offer information, which is transformed on request.
 */
public final class DefinitionLookup {

    /**
     * Created eagerly during class initialisation, so all definition data is read once, on first
     * use of the class, and shared by every caller.
     */
    public static final DefinitionLookup INSTANCE = new DefinitionLookup();

    private final DeviceTypeIndex typeLookup;

    private final DeviceIndex deviceIndex;

    /**
     * Constructs the single instance.
     */
    private DefinitionLookup() {
        // Read device type data.
        final DeviceTypeDefinitions deviceTypeDefinitions = DeviceTypeDefinitionsLoader.load();

        // Read device data
        final DeviceDefinitions deviceDefinitions = DeviceDefinitionLoader.loadOrEmpty();

        // Read units
        final UnitDefinitions unitDefinitions = UnitDefinitionsLoader.load();

        // Read dictionary
        final Dictionary dictionary = DefaultDictionaryLoader.loadOrEmpty();

        // Device data comes from loadOrEmpty, which returns an empty set on any read error.
        // Construction then still succeeds, and manufacturer and generation lookups simply return
        // null.
        final DataAccessors deviceDataAccessors = new DataAccessors(dictionary, unitDefinitions, deviceTypeDefinitions,
                deviceDefinitions);

        // Only the device type and device indexes are kept; every query below goes through one of
        // them.
        typeLookup = deviceDataAccessors.getDeviceTypeAccessor();
        deviceIndex = deviceDataAccessors.getDeviceAccessor();
        deviceDataAccessors.getSemanticAccessor();
        deviceDataAccessors.getUnitAccessor();
    }

    /**
     * @return device type strings.
     */
    public Set<String> getDeviceTypeCodes() {
        // The set comes straight from the type index; whether it may be modified is decided there.
        return typeLookup.getNormStrings();
    }

    /**
     * Gets the device type for a key
     *
     * @param key - device type key as hex string.
     * @return Returns the device type as a string or an empty string if the key does not exist.
     */
    public String getNormStringForKey(String key) {
        // An unknown key maps to an empty string, not null, while getHexString returns null for an
        // unknown norm string.
        final DeviceTypeDefinition deviceTypeDefinition = typeLookup.findByHexString(key);
        if (null == deviceTypeDefinition) {
            return "";
        }
        return deviceTypeDefinition.getNormString();
    }

    /**
     * Gets the manufacturer name for an manufacturer code
     *
     * @param manufacturerCode - manufacturer code
     * @return manufacturer name
     */
    public String getManufacturerName(String manufacturerCode) {
        // Exact, case-sensitive match on the code as stored; null for an unknown code.
        return deviceIndex.getManufacturerName(manufacturerCode);
    }

    /**
     * Gets the hex string translation for a norm string.
     *
     * @param normString the norm string
     * @return the hex string translation of the norm string or {@code null}, if the norm string cannot be translated
     */
    public String getHexString(String normString) {
        // Null or empty input returns null without consulting the type index.
        if (StringUtils.isEmpty(normString)) {
            return null;
        }

        final DeviceTypeDefinition deviceTypeDefinition = typeLookup.findByNormString(normString);
        if (deviceTypeDefinition == null) {
            return null;
        }
        return deviceTypeDefinition.getHexString();
    }

    /**
     * Gets the name of a medium
     *
     * @param key the medium key
     * @return the name of the medium
     */
    public String getMediumName(Integer key) {
        // An unknown key yields the literal "UNKNOWN_MEDIUM" instead of null or an empty string.
        final DeviceTypeDefinition deviceTypeDefinition = typeLookup.findByKey(key);
        if (deviceTypeDefinition == null) {
            return "UNKNOWN_MEDIUM";
        }
        return deviceTypeDefinition.getNormString();
    }

    /**
     * Gets the device key string for a given manufacturer code and generation
     *
     * @param manufacturerCode the manufacturer code
     * @param generation the generation
     * @return the device key string or {@code null}, if the manufacturer code and/or generation does not result in
     * a valid device code string
     */
    public String getDeviceKey(String manufacturerCode, int generation) {
        // The int generation is turned into a hex string in DeviceIndex before the lookup; an
        // unknown manufacturer or generation gives null.
        return deviceIndex.getDeviceKey(manufacturerCode, generation);
    }

    /**
     * Get device key string by supplier data
     *
     * @param supplierCode supplier code
     * @param subcode the subcode
     * @return the device key string or {@code null}, if the supplier code and/or subcode does not result in valid
     * device code string
     */
    public String getDeviceKeyBySupplier(String supplierCode, String subcode) {
        // Both arguments null give IZAR_RC_RE. Any input that is neither that nor "C"/"H" with a
        // subcode gives EXTERNAL_SPDE_DEVICE.
        return deviceIndex.getDeviceKeyBySupplier(supplierCode, subcode);
    }

}
