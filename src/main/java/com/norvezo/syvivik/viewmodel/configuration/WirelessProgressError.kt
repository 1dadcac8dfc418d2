/*
 * A HardwareChangeResult2 whose category is always WirelessProgressError. Its message defaults to
 * empty.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class WirelessProgressError(val errorMessage: String = "") : HardwareChangeResult2 {
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.WirelessProgressError
}
