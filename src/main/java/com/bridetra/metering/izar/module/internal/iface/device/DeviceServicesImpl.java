/*
 * Holds one shared instance that carries three service references: a configuration pop-up
 * availability, a device interpreter and a device matcher. Lombok generates a getter and setter
 * for each field. The fields start as null and stay null until their setters are called.
 */
package com.bridetra.metering.izar.module.internal.iface.device;

import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceInterpreterService;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceMatcherService;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class DeviceServicesImpl {

  /**
   * Created eagerly when the class loads, and the private constructor keeps it the only instance,
   * so every setter call changes state that all users of the class see.
   */
  public static final DeviceServicesImpl INSTANCE = new DeviceServicesImpl();

  private Availability deviceConfigurationPopUpService;
  private IDeviceInterpreterService deviceInterpreterService;
  private IDeviceMatcherService deviceMatcherService;

  private DeviceServicesImpl() {
    super();
  }

}
