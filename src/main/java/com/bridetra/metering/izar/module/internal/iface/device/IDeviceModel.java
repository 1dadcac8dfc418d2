/*
 * Describes a device model. It exposes the module the device belongs to, the device's
 * identification, its runtime data and its runtime UI screen, and it lets listeners be registered
 * against a specific parameter value of the model.
 */
package com.bridetra.metering.izar.module.internal.iface.device;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;

public interface IDeviceModel {
  EnumDeviceModule getDeviceModule();

  IDeviceIdentification getDeviceIdentification();

  /**
   * The wildcards leave the application layer, the middle type and the identifiable type
   * unspecified, so callers can read the runtime data but not rely on its exact parameterization.
   */
  IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> getDeviceRuntimeData();

  IScreen getRuntimeUiScreen();

  /**
   * A listener is tied to one parameter value, and removeListener takes the same listener and
   * parameter value pair.
   */
  void addListener(final IDeviceModelListener pListener, final IParameterValue pParameterValue);

  void removeListener(final IDeviceModelListener pListener, final IParameterValue pParameterValue);
}
