package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : State of the device firmware update progress.</p>
 * <p>XML Element {@code <DmFirmwareUpdateState>}</p>
 */

@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareUpdateState" )
public enum DmFirmwareUpdateState {

  /**
   * Read and written by constant name. Renaming or removing a constant breaks reading messages
   * that use the old name.
   */
  INITIAL,

  NORMAL_MODE,

  WAITING_FOR_BUTTON,

  RECEIVING,

  FLASHING,

  CLONING,

  COMPLETED,

  ERROR,

  FORCED_SHUTDOWN,

}
