/*
 * Launches any ready-made intent unchanged and hands back the raw result code and data.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PassThroughIntentContract : ActivityResultContract<Intent, PassThroughIntentContract.PassThroughResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        // The same Intent instance is launched, not a copy, and context is unused.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PassThroughResult {
        return PassThroughResult(resultCode, intent)
    }

    data class PassThroughResult(val resultCode: Int, val data: Intent?) {
        override fun toString(): String {
            return "Result(resultCode=$resultCode, data=$data)"
        }
    }
}
