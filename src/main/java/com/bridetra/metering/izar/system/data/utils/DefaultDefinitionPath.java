package com.bridetra.metering.izar.system.data.utils;

/**
 * Class-path locations of the definition files the system data loaders read, next to the
 * library's other defaults under /config/default (see OuiManufacturerLookup).
 */
public enum DefaultDefinitionPath {

    DEVICE_DEFINITIONS_DEFAULT_PATH("/config/default/device-definitions.xml"),
    DEVICETYPE_DEFINITIONS_DEFAULT_PATH("/config/default/devicetype-definitions.xml"),
    DICTIONARY_DEFAULT_PATH("/config/default/dictionary.xml"),
    MANUFACTURER_MBUS_DEFAULT_PATH("/config/default/manufacturer-mbus.properties"),
    UNIT_DEFINITIONS_DEFAULT_PATH("/config/default/unit-definitions.xml");

    private final String path;

    DefaultDefinitionPath(final String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
