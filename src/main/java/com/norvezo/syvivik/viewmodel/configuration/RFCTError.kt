/*
 * An error result for HardwareChangeResult2 that wraps an RfctError with an optional message,
 * which defaults to null.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.rfct.RfctError

data class RFCTError(
    val rfctError: RfctError,
    val message: String? = null
) : HardwareChangeResult2 {
    /**
     * Always the Error category, whatever RfctError or message it holds.
     */
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Error
}
