/*
 * A ReadLauncherSource that also holds the init-keys and transfer-keys launchers, with withKeys
 * fixed at true; the three-launcher overload of ConfigurationFactory.build creates it.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5InitKeysLauncher
import app.launch.contracts.Cyble5ReadLauncher
import app.launch.contracts.Cyble5TransferKeysLauncher

class WithKeysConfiguration(
    val initKeysLauncher: Cyble5InitKeysLauncher,
    val transferKeysLauncher: Cyble5TransferKeysLauncher,
    override val readLauncher: Cyble5ReadLauncher
) : ReadLauncherSource {
    override val withKeys = true
}
