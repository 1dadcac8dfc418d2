package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata;

/**
 * The Enum EnumDeviceDataKey defines the standard data key for all metering devices. Not all keys have to be resolved
 * from the connected device.
 *
 */
public enum EnumDeviceDataKey {

    /** The manufacturer id as hexadecimal value. */
    MANUFACTURER_HEX,

    /** The manufacturer specific part if the ID. */
    MANUFACTURER_LETTERCODE,

    /** A descriptive manufacturer name. */
    MANUFACTURER_NAME,

    /** The device generation as hexadecimal value. */
    GENERATION_HEX,

    /** The complete device name. */
    DEVICE_NAME,

    /** The typical type key code of the device. */
    DEVICE_TYPE_KEY,

    /** The full firmware version number. */
    FIRMWARE,

    /** The main part of the full firmware version number. */
    FIRMWARE_MAIN,

    /** The sub part of the full firmware version number. */
    FIRMWARE_SUB,

    /** The patch part of the full firmware version number. */
    FIRMWARE_PATCH,

    /** The medium id as hexadecimal value. */
    MEDIUM_HEX,

    /** A descriptive medium name. */
    MEDIUM_NAME,

    /** The production number. */
    PRODUCTION_NUMBER,

    /** The serial number. */
    SERIAL_NUMBER,

    /** The spde address. */
    SPDE_ADDRESS,

    /** The used license. */
    USER_LICENSE,

    /** The used role. */
    USER_ROLE,
    /**
     * The clear text device uid
     */
    DEVICE_UID
}
