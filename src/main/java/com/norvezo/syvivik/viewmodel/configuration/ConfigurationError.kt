/*
 * Represents a configuration failure result that carries a message and always reports the Error
 * category.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class ConfigurationError(val errorMessage: String = "") : HardwareChangeResult2 {
    /**
     * This getter is fixed, so the category is Error whatever the message holds.
     */
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Error

    // reported under the result's short name
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
