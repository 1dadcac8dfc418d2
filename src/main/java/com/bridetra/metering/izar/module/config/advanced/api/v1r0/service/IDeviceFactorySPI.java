package com.bridetra.metering.izar.module.config.advanced.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.ConfigurationSettingsAdv;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;

/**
 * The longer isDeviceConfigurable overload adds the disableAutoconnect and disableAutowork
 * switches, and the longer createDeviceHandle overload adds a ConfigurationSettingsAdv argument;
 * the short forms take only the scan result.
 */
public interface IDeviceFactorySPI {

  <L extends IApplicationLayer, I extends Identifiable>
      boolean isRoleConceptSupported(IScanResult<L, I> scanResult);

  <L extends IApplicationLayer, I extends Identifiable>
      boolean isRestrictedToIndividualKeys(IScanResult<L, I> scanResult);

  <L extends IApplicationLayer, I extends Identifiable>
      boolean isDeviceConfigurable(IScanResult<L, I> scanResult);

  <L extends IApplicationLayer, I extends Identifiable>
      boolean isDeviceConfigurable(IScanResult<L, I> scanResult, boolean disableAutoconnect,
          boolean disableAutowork);

  <L extends IApplicationLayer, I extends Identifiable>
      IDeviceIdentification createDeviceIdentification(final IScanResult<L, I> scanResult);

  <L extends IApplicationLayer, I extends Identifiable>
  IDeviceHandle createDeviceHandle(IScanResult<L, I> scanResult);

  <L extends IApplicationLayer, I extends Identifiable>
      IDeviceHandle createDeviceHandle(IScanResult<L, I> scanResult,
          ConfigurationSettingsAdv config);

}
