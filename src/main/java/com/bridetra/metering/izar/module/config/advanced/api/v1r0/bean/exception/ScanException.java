/*
 * Carries a scan failure whose error message the caller picks, unlike the fixed-message device
 * exceptions in this package.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class ScanException extends DeviceException {

  private static final long serialVersionUID = -2680034626586853310L;

  public ScanException(final EnumDeviceErrorMessage message) {
    super(message);
  }

  public ScanException(final EnumDeviceErrorMessage message, final Throwable cause) {
    super(message, cause);
  }

  /**
   * Rewraps an existing DeviceException by passing its error code up as this exception's error and
   * keeping the original as cause, so neither is lost.
   */
  public ScanException(final DeviceException de) {
    super(de.getErrorCode(), de);
  }
}
