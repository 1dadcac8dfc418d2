/*
 * Launches the NFC license update screen from an NfcLicenseUpdateLauncher and returns its raw
 * result code and intent as a ConfigurationToolResult.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.NfcLicenseUpdateLauncher

class SyviVikLaunchContract : ActivityResultContract<NfcUpdateLicenseLauncher, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: NfcUpdateLicenseLauncher): Intent {
        // Throws ClassCastException unless the NfcUpdateLicenseLauncher passed in is an
        // NfcLicenseUpdateLauncher.
        return (input as NfcLicenseUpdateLauncher).intentInit(context)
    }

    /**
     * No success check happens here; callers inspect resultCode and read any extras from intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
