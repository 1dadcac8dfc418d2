package app.launch.contracts

/**
 * SyviVikRequestContract casts launcher and forwards requestString to intentInit.
 */
data class NfcTransferKeysLaunchInput(
    val launcher: ClosedItem,
    val requestString: String
) {
    override fun toString(): String {
        return "NFCTransferKeysLaunchInput(launcher=$launcher, requestString=$requestString)"
    }
}
