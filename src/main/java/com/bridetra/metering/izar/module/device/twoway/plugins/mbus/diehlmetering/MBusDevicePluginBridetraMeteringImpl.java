/*
 * An M-Bus device plugin that offers no tasks and no device filters. Each of its two methods
 * builds and returns a new empty list on every call, whatever arguments it receives, so callers
 * may add to a returned list without affecting later calls.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.mbus.diehlmetering;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaMBus;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextMBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MBusDevicePluginBridetraMeteringImpl implements IMBusDevicePluginSPI {

  /**
   * {@inheritDoc}
   */
  @Override
  public final List<ITask<TwoWaySecurityContextMBus, TwoWayProtocolSpecificaMBus>> getSupportedTasks(
      String pDeviceType,
      EnumTransmissionEncoding pDeviceTxSerialEncoding,
      Map<String, String> pDriverId) {

    // The device type, transmission encoding and driver id are all ignored, so every device gets
    // the same empty task list.
    return new ArrayList<ITask<TwoWaySecurityContextMBus, TwoWayProtocolSpecificaMBus>>();
  }

  @Override
  public final List<DeviceFilterMBus> initialize() {
    // Returns no device filters at all, so this plugin adds none.
    return new ArrayList<DeviceFilterMBus>();
  }
}
