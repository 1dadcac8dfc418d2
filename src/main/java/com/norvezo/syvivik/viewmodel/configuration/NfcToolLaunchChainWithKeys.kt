/*
 * Holds the full set of NFC launchers for a flow that handles keys, and only the license-update
 * launcher is optional.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher

data class NfcToolLaunchChainWithKeys(
    val updateLicenseLauncher: NfcUpdateLicenseLauncher?,
    val initKeysLauncher: INFCConfigInitKeysLauncher,
    val transferKeysLauncher: INFCTransferKeysLauncher,
    override val readLauncher: NfcReadLauncher,
) : ReadLauncherProvider {

    /**
     * Always true for this chain, whatever launchers it holds.
     */
    override val withKeys: Boolean
        get() = true
}
