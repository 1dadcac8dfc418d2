package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Manual and automatic coordinates are kept in separate fields, and the boxed types let null mean
 * not set. Nothing in this bean ties automaticLocation or automaticLocationSupported to the auto
 * or manual values.
 */
@NoArgsConstructor
@AllArgsConstructor
public class DeviceInstallInfo
{
    /**
     * The alias of the device, represented as arbitrary string.
     */
    @Getter
    @Setter
    private String alias;

    /**
     * A flag if the latitude and longitude settings shall be derived from real meter information.
     */
    @Getter
    @Setter
    private boolean automaticLocation;

    /**
     * Whether the component can provide location information.
     */
    @Getter
    @Setter
    private boolean automaticLocationSupported;

    /**
     * The information where this device is placed or located in latitude.
     */
    @Getter
    @Setter
    private Double manualLat;

    /**
     * The information where this device is placed or located in longitude.
     */
    @Getter
    @Setter
    private Double manualLon;

    /**
     * The information where this device is placed or located in latitude as determined by automatic location.
     */
    @Getter
    @Setter
    private Double autoLat;

    /**
     * The information where this device is placed or located in longitude as determined by automatic location.
     */
    @Getter
    @Setter
    private Double autoLon;

    /**
     * The antenna gain of the device.
     */
    @Getter
    @Setter
    private Integer antennaGain;

    /**
     * The information which timezone this device is in.
     */
    @Getter
    @Setter
    private String timezone;
}
