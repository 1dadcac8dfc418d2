/*
 * Returns Forwarded without reading the argument, so null also yields Forwarded.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public abstract class HardwareChangeForwardedKt {
  public static final HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory(ForwardedHardwareChange hardwareChange) {
    return HardwareChangeStatus.HardwareChangeCategory.Forwarded;
  }
}
