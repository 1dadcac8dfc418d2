/*
 * Pairs a command id with its read launcher as an RfctLaunchCommand.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.Cyble5ReadLauncher

data class Read(
    override val id: Long,
    val launcher: Cyble5ReadLauncher
) : RfctLaunchCommand
