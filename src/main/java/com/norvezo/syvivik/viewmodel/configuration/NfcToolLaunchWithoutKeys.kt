/*
 * A ReadLauncherProvider that pairs an NfcReadLauncher with withKeys fixed at false.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.NfcReadLauncher

data class NfcToolLaunchWithoutKeys(
    override val readLauncher: NfcReadLauncher
) : ReadLauncherProvider {
    override val withKeys = false
}
