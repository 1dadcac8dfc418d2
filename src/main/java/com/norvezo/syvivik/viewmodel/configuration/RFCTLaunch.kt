/*
 * An NfcConfiguringState variant that holds an integer mid and only a Cyble5ReadLauncher.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5ReadLauncher

data class RFCTLaunch(
    val mid: Int,
    val cyble5ReadLauncher: Cyble5ReadLauncher
) : NfcConfiguringState
