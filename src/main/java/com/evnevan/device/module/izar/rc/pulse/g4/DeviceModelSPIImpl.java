/*
 * Tells the device framework that this module serves IZAR_RADIO_RC_PULSE_G4 devices. It names the
 * matcher property resources that identify those devices and the resource holding their default
 * communication parameters. It also states that the CONFIG_BASIC license feature is required.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelSPI;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DeviceModelSPIImpl implements IDeviceModelSPI {

  @Override
  public EnumDeviceModule getSupportedDevice() {
    return EnumDeviceModule.IZAR_RADIO_RC_PULSE_G4;
  }

  @Override
  public Set<String> getSupportedMatchers() {
    // A new set of the four matcher resources is built on each call and returned unmodifiable, so
    // callers cannot change it.
    final Set<String> result = new HashSet<String>();
    result.add("/com/evnevan/device/module/izar/rc/pulse/g4/matcher/IZAR_RC_I_G4.properties");
    result.add("/com/evnevan/device/module/izar/rc/pulse/g4/matcher/IZAR_RC_I_G4_LIGHT.properties");
    result.add("/com/evnevan/device/module/izar/rc/pulse/g4/matcher/IZAR_RC_I_G4_W.properties");
    
    result.add("/com/evnevan/device/module/izar/rc/pulse/g4/matcher/IZAR_RC_I_G4_M4M.properties");
    return Collections.unmodifiableSet(result);
  }

  @Override
  public String getSupportedComParams() {
    return "/com/evnevan/device/module/izar/rc/pulse/g4/communication/default.properties";
  }
  
  @Override
  public Feature getRequiredFeature() {
    return Feature.CONFIG_BASIC;
  }

}
