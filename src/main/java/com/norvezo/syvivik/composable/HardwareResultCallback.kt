package com.norvezo.syvivik.composable

import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler
import app.launch.contracts.ConfigurationToolResult

/**
 * For when we have one hardware result that needs to call either NFC or RFCT based on the result type
 */
class HardwareResultCallback(
   private val hardwareManager: ConfigurationToolHandler,
   private val resultType: Int
) : (ConfigurationToolResult) -> Unit {
   override operator fun invoke(result: ConfigurationToolResult) {
      // Codes 0 to 3 go to NFC tool handlers and 4 and 5 to RFCT handlers. Any other value,
      // including negatives, falls through to RFCT init keys.
      when (resultType) {
         0 -> hardwareManager.onNfcToolReadResult(result)
         1 -> hardwareManager.onNfcToolTransferKeysResult(result)
         2 -> hardwareManager.onNfcToolInitKeysResult(result)
         3 -> hardwareManager.onNfcToolUpdateLicenseResult(result)
         4 -> hardwareManager.onRfctReadResult(result)
         5 -> hardwareManager.onRfctTransferKeysResult(result)
         else -> hardwareManager.onRfctInitKeysResult(result)
      }
   }
}
