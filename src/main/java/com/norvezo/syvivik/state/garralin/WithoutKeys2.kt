/*
 * An RfctStepState that pairs mid with a Cyble5ReadLauncher; expectedStep starts at RfctStep.Read
 * and can be reassigned.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.Cyble5ReadLauncher

data class WithoutKeys(
    override val mid: Int,
    val readLauncher: Cyble5ReadLauncher,
    override var expectedStep: ConfigurationToolState.RfctStep = ConfigurationToolState.RfctStep.Read
) : RfctStepState
