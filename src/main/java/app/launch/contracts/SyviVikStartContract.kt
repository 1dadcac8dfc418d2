/*
 * Launches a Cyble5ReadLauncher's intent, passing Unit as its argument, and returns the raw result
 * code and intent.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SyviVikStartContract : ActivityResultContract<Cyble5ReadLauncher, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: Cyble5ReadLauncher): Intent {
        // Calls the interface directly, so no cast can fail here.
        return input.intentInit(context, Unit)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
