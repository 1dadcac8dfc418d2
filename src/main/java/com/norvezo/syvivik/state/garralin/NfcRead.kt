/*
 * Command that pairs a launch id with a launcher for an NFC read.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.NfcReadLauncher

data class NfcRead(
    override val id: Long,
    val launcher: NfcReadLauncher,
): NfcToolLaunchCommand
