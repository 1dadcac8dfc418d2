package com.norvezo.syvivik.viewmodel.configuration

/**
 * A hardware change that is now being configured on meter [mid] (ConfiguringItronMeter,
 * ConfiguringNorriviaMeter, ConfiguringWithRfct); the screen keeps [mid] as the target of the
 * configuration steps that follow. (Kotlin form of ConfiguringHardwareChange, as a
 * HardwareChangeResult2.)
 */
interface ConfiguringState : HardwareChangeResult2 {
    val mid: Int

    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Configuring
}
