/*
 * Hardware change subtype that HardwareChangeInitialKt maps to the Initial category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface InitialHardwareChange extends HardwareChange {
  @Override
  HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
