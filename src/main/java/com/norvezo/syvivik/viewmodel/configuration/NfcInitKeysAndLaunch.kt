/*
 * Bundles a meter id with the NFC launchers for reading, license update, key transfer and key
 * initialisation as one NFC configuring state.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher

/**
 * Only nfcUpdateLicenseLauncher is nullable, so consumers must handle its absence; the other three
 * launchers are always supplied.
 */
data class NfcInitKeysAndLaunch(val mid: Int,
                                val nfcUpdateLicenseLauncher: NfcUpdateLicenseLauncher?,
                                val nfcReadLauncher: NfcReadLauncher,
                                val nfcTransferKeysLauncher: INFCTransferKeysLauncher,
                                val nfcInitKeysLauncher: INFCConfigInitKeysLauncher) : NfcConfiguringState
