/*
 * Command that pairs a launch id with an NFC transfer-keys launcher and a request string.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

data class NfcTransferKeys(
    override val id: Long,
    val launcher: INFCTransferKeysLauncher,
    val requestString: String,
): NfcToolLaunchCommand
