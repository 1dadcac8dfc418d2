/*
 * A hardware change that also exposes an int mid next to its category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ConfiguringHardwareChange extends HardwareChange {
  int getMid();
  
  @Override
  HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
