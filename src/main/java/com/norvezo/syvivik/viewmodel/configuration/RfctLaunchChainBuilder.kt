/*
 * Creates a ReadLauncherSource from the launchers supplied: init-keys, transfer-keys and read
 * launchers give a WithKeysConfiguration, while a read launcher alone gives a
 * ReadOnlyConfiguration.
 */
package com.norvezo.syvivik.viewmodel.configuration

import ixlatix.ConfigurationToolIntentHandler
import ixlatix.Cyble5InitKeysLauncher
import ixlatix.Cyble5TransferKeysLauncher

object RfctLaunchChainBuilder {
    fun build(
        initKeysLauncher: Cyble5InitKeysLauncher,
        transferKeysLauncher: Cyble5TransferKeysLauncher,
        readLauncher: ConfigurationToolIntentHandler
    ): ReadLauncherSource = WithKeysConfiguration(
        initKeysLauncher, transferKeysLauncher, readLauncher
    )

    /**
     * This overload takes no key launchers.
     */
    fun build(
        readLauncher: ConfigurationToolIntentHandler
    ): ReadLauncherSource = ReadOnlyConfiguration(readLauncher)
}
