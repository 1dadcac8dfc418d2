package app.launch.contracts

import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

/**
 * SyviVikRequestContract casts launcher and forwards requestString to intentInit.
 */
data class NfcTransferKeysLaunchInput(
    val launcher: INFCTransferKeysLauncher,
    val requestString: String
) {
    override fun toString(): String {
        return "NFCTransferKeysLaunchInput(launcher=$launcher, requestString=$requestString)"
    }
}
