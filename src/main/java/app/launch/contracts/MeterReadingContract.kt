package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.RfctKeyInitLauncher

class MeterReadingContract : ActivityResultContract<DataImportListToken, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: DataImportListToken): Intent {
        // The DataImportListToken passed in must be an RfctKeyInitLauncher; otherwise the cast
        // throws ClassCastException.
        return (input as RfctKeyInitLauncher).intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
