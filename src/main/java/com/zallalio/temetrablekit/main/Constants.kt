/*
 * Holds shared string key constants, where each value equals its own constant name.
 */
package com.zallalio.temetrablekit.main

object Constants {

    const val KEY_DRIVER_SERVICE = "KEY_DRIVER_SERVICE"
    const val KEY_SERVICE_PACKAGE_NAME = "KEY_SERVICE_PACKAGE_NAME"
    const val KEY_SERVICE_NAME = "KEY_SERVICE_NAME"
}
