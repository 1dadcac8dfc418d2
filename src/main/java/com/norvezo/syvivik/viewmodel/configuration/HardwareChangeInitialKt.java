/*
 * Returns Initial without reading the argument, so null also yields Initial.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public abstract class HardwareChangeInitialKt {
  public static final HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory(InitialHardwareChange hardwareChange) {
    return HardwareChangeStatus.HardwareChangeCategory.Initial;
  }
}
