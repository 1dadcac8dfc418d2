package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Maps to XML by constant name. FULL here belongs to a separate type from the capacity level's
 * FULL.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPowerSupplyStatus")
public enum DmPowerSupplyStatus {


  /**
   * Battery status is unknown
   */
  UNKNOWN,
  /**
   * Battery is charging
   */
  CHARGING,
  /**
   * Battery is discharging (operating on battery power)
   */
  DISCHARGING,
  /**
   * Battery is not charging
   */
  NOT_CHARGING,
  /**
   * Battery is full (capacity level is Full)
   */
  FULL
}
