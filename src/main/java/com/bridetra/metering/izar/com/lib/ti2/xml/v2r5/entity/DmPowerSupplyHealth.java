package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Constants map to XML by name, so the text must match one of them exactly. Reading any other
 * value fails rather than falling back to UNKNOWN.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPowerSupplyHealth")
public enum DmPowerSupplyHealth {

  /**
   * Unknown power supply health
   */
  UNKNOWN,

  /**
   * Power supply is in Good condition
   */
  GOOD,

  /**
   * Power supply is in Overheat status
   */
  OVERHEAT,

  /**
   * Power supply is in Dead state
   */
  DEAD,

  /**
   * Power supply is in Overvoltage state
   */
  OVERVOLTAGE,

  /**
   * Unspecified power supply failure
   */
  UNSPEC_FAILURE,

  /**
   * Power supply is in a cold condition
   */
  COLD,

  /**
   * Battery watchdog timer expired
   */
  WATCHDOG_TIMER_EXPIRE,

  /**
   * Battery safety timer expired
   */
  SAFETY_TIMER_EXPIRE,

  /**
   * Power supply is in Overcurrent status
   */
  OVERCURRENT,

  /**
   * Battery calibration required.
   */
  CALIBRATION_REQUIRED,

  /**
   * Power supply is in a warm condition
   */
  WARM,

  /**
   * Power supply is in cool condition
   */
  COOL,

  /**
   * Power supply is in hot condition
   */
  HOT
}
