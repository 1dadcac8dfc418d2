/*
 * Launches NFC key initialisation by casting the INFCConfigInitKeysLauncher input to
 * NfcInitKeysLauncher, and returns the activity's result as an unparsed ConfigurationToolResult.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.NfcInitKeysLauncher
import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher

class SyviVikContract : ActivityResultContract<INFCConfigInitKeysLauncher, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: INFCConfigInitKeysLauncher): Intent {
        // Any other implementation makes the cast throw ClassCastException before launch.
        return (input as NfcInitKeysLauncher).intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
