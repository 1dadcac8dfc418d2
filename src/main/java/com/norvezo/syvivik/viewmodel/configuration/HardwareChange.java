/*
 * Common root of the hardware change states, each of which reports one HardwareChangeStatus
 * category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface HardwareChange {
  HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
