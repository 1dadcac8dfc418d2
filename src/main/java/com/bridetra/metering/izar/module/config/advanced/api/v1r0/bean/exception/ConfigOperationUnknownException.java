/*
 * Signals a device error with the fixed UNKNOWN_OPERATION message and keeps the name of the
 * operation that was asked for, so a handler can report which one was not recognised.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class ConfigOperationUnknownException extends DeviceException {

  private static final long serialVersionUID = -4922184751925339836L;

  /**
   * Stored as given, and the getter returns it unchanged, including null.
   */
  private final String operationName;

  public ConfigOperationUnknownException(final String operationName) {
    super(EnumDeviceErrorMessage.UNKNOWN_OPERATION);
    this.operationName = operationName;
  }

  public String getOperationName() {
    return this.operationName;
  }
}
