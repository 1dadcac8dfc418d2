package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata;

/**
 * The basic interface to access device properties by using the enum {@link EnumDeviceDataKey} as defined key list.
 *
 */
public interface IDeviceIdentification {

    /**
     * Checks if the property exists.
     *
     * @param key the key
     * @return true, if the property exists
     */
    boolean contains(EnumDeviceDataKey key);

    /**
     * Returns the value of the key. This method only provides resolved keys.
     *
     * @param key the key
     * @return the property value or null if the key do not exists
     */
    String get(EnumDeviceDataKey key);

}
