/*
 * Wraps an error message as a hardware change that always reports the Error category.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class ErrorState(
    val errorMessage: String = ""
) : HardwareChange {
    /**
     * Fixed for every instance, whatever the message holds.
     */
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Error

    // The string form is labelled Error.
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
