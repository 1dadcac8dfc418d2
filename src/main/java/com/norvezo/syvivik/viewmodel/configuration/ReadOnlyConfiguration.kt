/*
 * A ReadLauncherSource that holds only a Cyble5ReadLauncher, with withKeys fixed at false.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.launch.contracts.Cyble5ReadLauncher

class ReadOnlyConfiguration(
    override val readLauncher: Cyble5ReadLauncher
): ReadLauncherSource {
    override val withKeys = false
}
