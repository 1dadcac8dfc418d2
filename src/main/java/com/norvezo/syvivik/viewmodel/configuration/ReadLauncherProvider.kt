package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.NfcReadLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher
import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

/**
 * The NFC tool launch chain of one meter. Kotlin form of ReadLauncherProvider.java (its twin stays
 * pending), so that the chain classes can override the members as properties. The companion
 * builds the chain through LaunchChainFactory.
 */
interface ReadLauncherProvider {
    val withKeys: Boolean
    val readLauncher: NfcReadLauncher

    companion object {
        fun build(
            updateLicenseLauncher: NfcUpdateLicenseLauncher?,
            initKeysLauncher: INFCConfigInitKeysLauncher,
            transferKeysLauncher: INFCTransferKeysLauncher,
            readLauncher: NfcReadLauncher,
        ): ReadLauncherProvider =
            LaunchChainFactory.build(updateLicenseLauncher, initKeysLauncher, transferKeysLauncher, readLauncher)

        fun build(readLauncher: NfcReadLauncher): ReadLauncherProvider = LaunchChainFactory.build(readLauncher)
    }
}
