/*
 * Reports a failed device login, always with the fixed LOGIN_FAILED message.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class DeviceLoginException extends DeviceException {

  private static final long serialVersionUID = -4922184751925339836L;

  public DeviceLoginException() {
    super(EnumDeviceErrorMessage.LOGIN_FAILED);
  }

  /**
   * The cause is typed Exception rather than Throwable, unlike the cause in the other constructors
   * beside it, so an Error cannot be wrapped here.
   */
  public DeviceLoginException(final Exception cause) {
    super(EnumDeviceErrorMessage.LOGIN_FAILED, cause);
  }
}
