/*
 * Launches NFC key transfer by casting the input's launcher to NfcTransferKeysLauncher and passing
 * requestString to intentInit, returning the result unparsed.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.NfcTransferKeysLauncher

class SyviVikRequestContract : ActivityResultContract<NfcTransferKeysLaunchInput, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: NfcTransferKeysLaunchInput): Intent {
        // Any other INFCTransferKeysLauncher implementation makes this cast throw
        // ClassCastException.
        return (input.launcher as NfcTransferKeysLauncher).intentInit(context, input.requestString)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
