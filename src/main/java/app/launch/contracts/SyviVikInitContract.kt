package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SyviVikInitContract : ActivityResultContract<ComposableSingletons, ConfigurationToolResult>() {

    override fun createIntent(context: Context, input: ComposableSingletons): Intent {
        return input.intentInit(context, Unit)
    }

    /**
     * Any result code, including a cancel, is returned unchanged with its intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationToolResult {
        return ConfigurationToolResult(resultCode, intent)
    }
}
