package com.norvezo.syvivik.viewmodel.configuration

/**
 * A hardware change that has not been sent yet: a new change (New) or one whose form failed
 * validation (ValidationErrors). Its category is always Initial.
 */
interface InitialStatus : HardwareChangeResult2 {
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Initial
}
