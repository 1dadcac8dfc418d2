/*
 * Pairs a command id with its transfer-keys launcher and request string, as an RfctLaunchCommand.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.Cyble5TransferKeysLauncher

data class TransferKeys(
    override val id: Long,
    val launcher: Cyble5TransferKeysLauncher,
    val requestString: String
) : RfctLaunchCommand
