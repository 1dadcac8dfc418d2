package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher as NfcInitKeysLauncher
import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher as NfcTransferKeysLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher

/**
 * Only the license-update launcher may be null; the read, key-transfer and key-init launchers are
 * always supplied.
 */
data class NfcInitKeysAndLaunch(val mid: Int,
                                val nfcUpdateLicenseLauncher: NfcUpdateLicenseLauncher?,
                                val nfcReadLauncher: NfcReadLauncher,
                                val nfcTransferKeysLauncher: NfcTransferKeysLauncher,
                                val nfcInitKeysLauncher: NfcInitKeysLauncher) : NfcConfiguringState
