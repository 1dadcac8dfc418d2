/*
 * Launches the key-initialisation screen through RfctKeyInitLauncher.intentInit and returns its
 * result code and intent unparsed as a ConfigurationToolResult.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.RfctKeyInitLauncher

class MeterReadingContract : ActivityResultContract<Cyble5InitKeysLauncher, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: Cyble5InitKeysLauncher): Intent {
        // The Cyble5InitKeysLauncher passed in must be an RfctKeyInitLauncher; otherwise the cast
        // throws ClassCastException.
        return (input as RfctKeyInitLauncher).intentInit(context)
    }

    /**
     * resultCode is passed through unchecked, so callers must test it for success or cancellation
     * themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
