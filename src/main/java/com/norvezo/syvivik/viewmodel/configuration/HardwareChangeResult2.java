/*
 * Result of a hardware configuration call, exposing only its change category.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface HardwareChangeResult2 {
    HardwareChangeStatus.HardwareChangeCategory getHardwareChangeCategory();
}
