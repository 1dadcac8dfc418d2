/*
 * Launches key transfer by casting the input's launcher to RfctTransferKeysLauncher and passing
 * requestString to intentInit; the result is returned unparsed.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.RfctTransferKeysLauncher

class RfctTransferKeysContract : ActivityResultContract<RfctTransferKeysLaunchInput, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: RfctTransferKeysLaunchInput): Intent {
        // The cast throws ClassCastException for any other Cyble5TransferKeysLauncher
        // implementation.
        return (input.launcher as RfctTransferKeysLauncher).intentInit(context, input.requestString)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
