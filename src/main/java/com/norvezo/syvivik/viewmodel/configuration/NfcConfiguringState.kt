package com.norvezo.syvivik.viewmodel.configuration

/**
 * Configuration handed on to an external tool (NFC field tool or RFCT launchers); the screen has
 * nothing to do until the tool reports back. (Kotlin form of ForwardedHardwareChange, as a
 * HardwareChangeResult2.)
 */
interface NfcConfiguringState : HardwareChangeResult2 {
    override val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
        get() = HardwareChangeStatus.HardwareChangeCategory.Forwarded
}
