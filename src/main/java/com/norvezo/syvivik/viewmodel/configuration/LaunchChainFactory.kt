/*
 * Chooses the NFC launch-chain shape. The four-launcher overload builds a
 * NfcToolLaunchChainWithKeys and the read-only overload builds a NfcToolLaunchWithoutKeys, and
 * callers see both only as a ReadLauncherProvider.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher

object LaunchChainFactory {


    /**
     * The license-update launcher may be null; the other three are required.
     */
    fun build(
        updateLicenseLauncher: NfcUpdateLicenseLauncher?,
        initKeysLauncher: INFCConfigInitKeysLauncher,
        transferKeysLauncher: INFCTransferKeysLauncher,
        readLauncher: NfcReadLauncher,
    ): ReadLauncherProvider =
        NfcToolLaunchChainWithKeys(updateLicenseLauncher, initKeysLauncher, transferKeysLauncher, readLauncher)

    fun build(readLauncher: NfcReadLauncher): ReadLauncherProvider =
        NfcToolLaunchWithoutKeys(readLauncher)
}
