/*
 * Launches an NfcReadLauncher's intent with no extra arguments and returns the raw result code and
 * intent.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SyviVikInitContract : ActivityResultContract<NfcReadLauncher, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: NfcReadLauncher): Intent {
        // Unit fills the argument slot of intentInit, and no cast is needed.
        return input.intentInit(context, Unit)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
