package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * Defines the available data source types for gateways.
 * 
 */
public enum EnumDataSourceType {

    /**
     * All data source types are in scope.
     */
    ALL,

    /**
     * Only specific IDs are in scope.
     */
    DEVICE_ID,

    /**
     * Devices are treated by its specific device type.
     */
    DEVICE_TYPE,

}
