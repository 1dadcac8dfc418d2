package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;

/**
 * SPI for visitor pattern to GUI.
 * 
 */
public interface IDeviceUIProviderSPI {

  /**
   * Visitor pattern.
   */
  public static interface UiVisitor {

  }

  /**
   * Visits a UI.
   * 
   * @param deviceSpec
   *          {@link IDeviceHandle}
   * @param visitor
   *          {@link UiVisitor}
   */
  void visitUi(IDeviceHandle deviceSpec, UiVisitor visitor);

}
