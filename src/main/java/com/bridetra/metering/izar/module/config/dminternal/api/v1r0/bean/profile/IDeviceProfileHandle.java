package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;

/**
 * Representation of a Profile Handle
 */
public interface IDeviceProfileHandle {

  /**
   * Storage queries in IDeviceProfileStorageSPI filter by these types. Only INCREMENTAL holds
   * values relative to a base value rather than absolute ones.
   */
  enum EnumProfileType {
    /**
     * A profile of all parameters
     */
    FULL,
    /**
     * A profile of all parameters where the values are calculated to increments relative to a base value
     */
    INCREMENTAL,
    /**
     * A snapshot is based on current configuration (process data, configuration and calibration, limits and flags). This
     * is full configuration of the device.
     */
    SNAPSHOT
  }

  /**
   * Returns the profile name
   */
  String getName();

  /**
   * Returns the {@link IDeviceIdentification} from this profile
   */
  IDeviceIdentification getDeviceIdentification();

  /**
   * Returns the type of this profile
   */
  EnumProfileType getType();

  /**
   * Returns the creation time in millis
   */
  long getCreationTimeInMillis();

}
