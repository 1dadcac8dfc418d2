/*
 * Returns Done without reading the argument, so null also yields Done.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public abstract class HardwareChangeDoneKt {
  public static final HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory(DoneHardwareChange hardwareChange) {
    return HardwareChangeStatus.HardwareChangeCategory.Done;
  }
}
