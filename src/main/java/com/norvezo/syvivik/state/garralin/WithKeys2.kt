/*
 * An RfctStepState that pairs mid with a WithKeysConfiguration launcher; expectedStep is a var, so
 * it can change after creation.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration

data class WithKeys(
    override val mid: Int,
    val launcher: WithKeysConfiguration,
    override var expectedStep: ConfigurationToolState.RfctStep,
) : RfctStepState
