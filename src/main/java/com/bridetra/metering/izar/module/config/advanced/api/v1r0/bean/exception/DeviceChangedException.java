/*
 * Reports, through DeviceException with the fixed CONNECTED_DEVICE_CHANGED message, that the
 * connected device changed. One constructor wraps an underlying cause and the other carries none,
 * so callers never choose the message themselves.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class DeviceChangedException extends DeviceException {

  private static final long serialVersionUID = -3745024307586086801L;

  public DeviceChangedException() {
    super(EnumDeviceErrorMessage.CONNECTED_DEVICE_CHANGED);
  }

  public DeviceChangedException(final Throwable cause) {
    super(EnumDeviceErrorMessage.CONNECTED_DEVICE_CHANGED, cause);
  }
}
