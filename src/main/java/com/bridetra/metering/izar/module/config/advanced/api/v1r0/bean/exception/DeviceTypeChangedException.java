/*
 * Reports, always with the CONNECTED_DEVICE_CHANGED_TO_OTHER_TYPE message, that the connected
 * device changed to another type. It extends DeviceException directly and not
 * DeviceChangedException, so a catch for one does not catch the other.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

public class DeviceTypeChangedException extends DeviceException {

  private static final long serialVersionUID = 1329963346078026151L;

  public DeviceTypeChangedException() {
    super(EnumDeviceErrorMessage.CONNECTED_DEVICE_CHANGED_TO_OTHER_TYPE);
  }

  public DeviceTypeChangedException(final Throwable cause) {
    super(EnumDeviceErrorMessage.CONNECTED_DEVICE_CHANGED_TO_OTHER_TYPE, cause);
  }
}
