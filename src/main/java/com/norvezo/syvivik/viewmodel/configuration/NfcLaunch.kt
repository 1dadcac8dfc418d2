/*
 * An NfcConfiguringState variant that pairs an integer mid with an NfcReadLauncher.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.NfcReadLauncher

data class NfcLaunch(
    val mid: Int,
    val nfcReadLauncher: NfcReadLauncher,
) : NfcConfiguringState
