package com.evnevan.device.module.profile;

import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;

import java.util.Set;

/**
 * This interface must be implemented to support profiles for a device
 * This implementing class must be registered in the services folder
 */
public interface IDeviceFileProfile
{

    /**
     * Get the set of profiles
     *
     * @return the set of profiles
     */
    Set<String> getProfiles();

    /**
     * determine which kind of device is supported
     * 
     * @return the supported device module
     */
    public EnumDeviceModule getSupportedDevice();

}
