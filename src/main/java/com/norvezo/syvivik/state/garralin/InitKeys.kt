/*
 * Pairs a command id with its init-keys launcher as an RfctLaunchCommand.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.Cyble5InitKeysLauncher

data class InitKeys(
    override val id: Long,
    val launcher: Cyble5InitKeysLauncher
) : RfctLaunchCommand
