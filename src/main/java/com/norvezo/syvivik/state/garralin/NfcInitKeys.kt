/*
 * Command that pairs a launch id with an NFC init-keys launcher.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher

data class NfcInitKeys(
    override val id: Long,
    val launcher: INFCConfigInitKeysLauncher,
): NfcToolLaunchCommand
