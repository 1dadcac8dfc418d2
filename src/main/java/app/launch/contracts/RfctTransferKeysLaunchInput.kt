/*
 * Pairs a transfer-keys launcher with the request string that RfctTransferKeysContract forwards to
 * it.
 */
package app.launch.contracts

data class RfctTransferKeysLaunchInput(
    val launcher: Cyble5TransferKeysLauncher,
    val requestString: String
) {
    override fun toString(): String {
        return "RFCTTransferKeysLaunchInput(launcher=$launcher, requestString=$requestString)"
    }
}
