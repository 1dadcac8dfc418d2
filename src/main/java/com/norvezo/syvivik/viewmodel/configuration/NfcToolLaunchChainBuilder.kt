/*
 * Chooses which HardwareReadLauncherSource to create from the launchers the caller has: all three
 * give a chain with keys, and a read launcher alone gives one without.
 */
package com.norvezo.syvivik.viewmodel.configuration

import ixlatix.InitKeysLauncher
import ixlatix.NfcReadLauncher
import ixlatix.NfcTransferKeysLauncher

object NfcToolLaunchChainBuilder {
    fun build(
        initKeysLauncher: InitKeysLauncher,
        transferKeysLauncher: NfcTransferKeysLauncher,
        readLauncher: NfcReadLauncher
    ): HardwareReadLauncherSource = NfcToolLaunchChainWithKeys(
        initKeysLauncher, transferKeysLauncher, readLauncher
    )

    /**
     * Callers passing only a read launcher reach this overload.
     */
    fun build(
        readLauncher: NfcReadLauncher
    ): HardwareReadLauncherSource = NfcToolLaunchWithoutKeys(readLauncher)
}
