package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5InitKeysLauncher
import app.launch.contracts.Cyble5ReadLauncher
import app.launch.contracts.Cyble5TransferKeysLauncher

/**
 * The RFCT launch chain of one meter. Kotlin form of ReadLauncherSource.java (its twin stays
 * pending), so that the chain classes can override the members as properties. The companion
 * builds the chain through ConfigurationFactory.
 */
interface ReadLauncherSource {
    val withKeys: Boolean
    val readLauncher: Cyble5ReadLauncher

    companion object {
        fun build(
            initKeysLauncher: Cyble5InitKeysLauncher,
            transferKeysLauncher: Cyble5TransferKeysLauncher,
            readLauncher: Cyble5ReadLauncher,
        ): ReadLauncherSource = ConfigurationFactory.build(initKeysLauncher, transferKeysLauncher, readLauncher)

        fun build(readLauncher: Cyble5ReadLauncher): ReadLauncherSource = ConfigurationFactory.build(readLauncher)
    }
}
