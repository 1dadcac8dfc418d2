/*
 * Defines work on a device handle that already exists. It covers reading and replacing the
 * handle's advanced configuration, reading its status as a list of error descriptions, and
 * listing, checking and running device operations. Each method takes the handle as its first
 * argument.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.ConfigurationSettingsAdv;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.EnumDeviceOperation;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;

import java.util.List;

public interface IDeviceUtilSPI {

  /**
   * Returns the parameters tied to one operation of the given device.
   */
  List<IParameter> getOperationParameters(IDeviceHandle deviceHandle,
      final EnumDeviceOperation operation);

  ConfigurationSettingsAdv getConfiguration(IDeviceHandle deviceHandle);

  void setConfiguration(IDeviceHandle deviceHandle, ConfigurationSettingsAdv config);

  List<DeviceErrorDesc> getStatus(IDeviceHandle deviceHandle);

  List<EnumDeviceOperation> getOperations(IDeviceHandle deviceHandle);

  /**
   * Gives only a yes or no on support; the next method says whether a supported operation may run
   * now.
   */
  boolean isOperationSupported(IDeviceHandle deviceHandle, final EnumDeviceOperation operation);

  /**
   * Returns an EnumDeviceErrorMessage rather than a boolean, so a refusal can carry its reason.
   */
  EnumDeviceErrorMessage isOperationPermitted(IDeviceHandle deviceHandle,
      final EnumDeviceOperation operation);

  /**
   * Runs the operation under the given task controller and signals failure by throwing
   * DeviceException. The throws clause also admits subclasses such as
   * ConfigOperationUnknownException or DeviceLoginException.
   */
  IDeviceOperationResult executeOperation(IDeviceHandle deviceHandle,
      final EnumDeviceOperation operation, final ITaskController taskController)
          throws DeviceException;
}
