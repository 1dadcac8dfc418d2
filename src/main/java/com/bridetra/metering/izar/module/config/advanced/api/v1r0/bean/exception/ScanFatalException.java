/*
 * Offers the same three constructors as ScanException, but as a separate type that extends
 * DeviceException directly, so callers can catch a fatal scan failure apart from an ordinary one.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class ScanFatalException extends DeviceException {

  private static final long serialVersionUID = -8011315288902727063L;

  public ScanFatalException(EnumDeviceErrorMessage message) {
    super(message);
  }

  public ScanFatalException(EnumDeviceErrorMessage message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Reuses the wrapped exception's error code and keeps the original as cause.
   */
  public ScanFatalException(DeviceException de) {
    super(de.getErrorCode(), de);
  }
}
