package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.tsm;

/**
 * Status flags of the Comtac TSM device; the constant name is the name of its status definition.
 */
public enum ComtactTsmStatus
{
  LOW_BATTERY,
  SHORT_CIRCUIT_1,
  SHORT_CIRCUIT_2,
  EARTH_CIRCUIT_1,
  EARTH_CIRCUIT_2,
  FUSE
}
