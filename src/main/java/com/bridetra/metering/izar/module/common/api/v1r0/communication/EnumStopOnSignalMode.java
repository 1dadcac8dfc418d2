package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Devicebase device configuration vector: signal state to stop on.
 */

public enum EnumStopOnSignalMode {

  /**
   * Signals not considered
   */
  IGNORE,

  /**
   * Stop if signal set
   */
  STOP_ON_SET,

  /**
   * Stop if signal not set
   */
  STOP_ON_UNSET
}
