package com.norvezo.syvivik.viewmodel.configuration

/**
 * A finished hardware operation (CompletedHardwareOperation). (Kotlin form of DoneHardwareChange,
 * as a HardwareChangeResult2.)
 */
interface HardwareOperationState : HardwareChangeResult2 {
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Done
}
