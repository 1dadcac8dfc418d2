/*
 * An NfcConfiguringState variant that carries an integer mid and three Cyble5 launchers: read,
 * transfer-keys and init-keys. Data class equality compares all four values.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5InitKeysLauncher
import app.launch.contracts.Cyble5ReadLauncher
import app.launch.contracts.Cyble5TransferKeysLauncher

data class RFCTInitKeysAndLaunch(
    val mid: Int,
    val cyble5ReadLauncher: Cyble5ReadLauncher,
    val cyble5TransferKeysLauncher: Cyble5TransferKeysLauncher,
    val cyble5InitKeysLauncher: Cyble5InitKeysLauncher
) : NfcConfiguringState
