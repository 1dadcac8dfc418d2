/*
 * Hardware change subtype that HardwareChangeDoneKt maps to the Done category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface DoneHardwareChange extends HardwareChange {
  @Override
  HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
