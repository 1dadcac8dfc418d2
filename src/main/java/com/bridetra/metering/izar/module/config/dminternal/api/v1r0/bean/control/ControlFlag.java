package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control;

/**
 * Representation of a command flag which can be active.
 */
public interface ControlFlag {

  /**
   * True, if the flag is active
   * 
   * @return True, if the flag is active otherwise returns false
   */
  boolean isActive();

}
