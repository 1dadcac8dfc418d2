/*
 * Picks a ReadLauncherSource by overload: the three-launcher call yields a WithKeysConfiguration,
 * and the call with only a read launcher yields a ReadOnlyConfiguration.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5InitKeysLauncher
import app.launch.contracts.Cyble5ReadLauncher
import app.launch.contracts.Cyble5TransferKeysLauncher

object ConfigurationFactory {
    /**
     * The returned configuration reports withKeys as true.
     */
    fun build(
        initKeysLauncher: Cyble5InitKeysLauncher,
        transferKeysLauncher: Cyble5TransferKeysLauncher,
        readLauncher: Cyble5ReadLauncher
    ): ReadLauncherSource = WithKeysConfiguration(
        initKeysLauncher,
        transferKeysLauncher,
        readLauncher
    )

    /**
     * The returned configuration reports withKeys as false.
     */
    fun build(
        readLauncher: Cyble5ReadLauncher
    ): ReadLauncherSource = ReadOnlyConfiguration(
        readLauncher
    )
}
