package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control;

/**
 * Representation of the {@link ControlFlag} with the given label 
 */
public interface ControlSettings {
  
  /**
   * The label names this setting; its state comes from isEnabled and getFlag.
   */
  String getLabel();

  /**
   * Returns whether the control is enabled
   *
   * @return true if the control is enabled otherwise returns false
   */
  boolean isEnabled();
  
  /**
   * Returns an instance of the {@link ControlFlag}
   */
  ControlFlag getFlag();
}
