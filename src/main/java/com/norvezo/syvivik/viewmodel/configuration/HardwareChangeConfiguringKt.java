/*
 * Returns Configuring for any ConfiguringHardwareChange without reading the argument, so null also
 * yields Configuring.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public abstract class HardwareChangeConfiguringKt {
  public static final HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory(ConfiguringHardwareChange hardwareChange) {
    return HardwareChangeStatus.HardwareChangeCategory.Configuring;
  }
}
