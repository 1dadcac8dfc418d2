package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Constants map to XML by name. Renaming one changes the format and stops existing documents
 * holding the old name from being read.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPowerSupplyCapacityLevel")
public enum DmPowerSupplyCapacityLevel {

  /**
   * Battery capacity level is unknown
   */
  UNKNOWN,

  /**
   * Battery capacity level is critical.
   */
  CRITICAL,

  /**
   * Battery capacity level is low. The battery level is reached/dropped under low limit
   */
  LOW,

  /**
   * Battery capacity level is normal. The battery level is between low and high limits
   */
  NORMAL,

  /**
   * Battery capacity level is high.
   */
  HIGH,

  /**
   * Battery capacity level is full.
   */
  FULL
}
