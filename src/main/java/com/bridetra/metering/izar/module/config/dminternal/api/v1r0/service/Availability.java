package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service;

/**
 * Availability interface
 */
public interface Availability {

  /**
   * Returns true if the resource is available.
   * 
   * @return true if available.
   */
  boolean isAvailable();

}
