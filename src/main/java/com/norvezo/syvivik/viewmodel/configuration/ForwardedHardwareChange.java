/*
 * Hardware change subtype that HardwareChangeForwardedKt maps to the Forwarded category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ForwardedHardwareChange extends HardwareChange {
  @Override
  HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
