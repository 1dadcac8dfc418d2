/*
 * Tracks an NFC tool step for a mid, holding a keyed launch chain and a mutable expected step.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.state.garralin.ConfigurationToolState.NfcToolStep
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys

data class WithKeys(
    override val mid: Int,
    val launcher: NfcToolLaunchChainWithKeys,
    override var expectedStep: NfcToolStep
) : NfcToolStepState
