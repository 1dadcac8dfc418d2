/*
 * Tracks an NFC tool step for a mid with a read launcher; the expected step starts at Read.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.state.garralin.ConfigurationToolState.NfcToolStep

data class WithoutKeys(
    override val mid: Int,
    val readLauncher: NfcReadLauncher,
    override var expectedStep: NfcToolStep = NfcToolStep.Read
) : NfcToolStepState
