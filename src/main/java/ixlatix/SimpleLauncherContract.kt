package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.viewmodel.configuration.RfctResult

class SimpleLauncherContract: ActivityResultContract<ConfigurationToolIntentHandler, RfctResult>() {

    companion object {
        /**
         * Set by createIntent; parseResult depends on it. Kept outside the instance, as a recreated
         * contract may receive the result.
         */
        lateinit var launcher: ConfigurationToolIntentHandler
    }


    override fun createIntent(context: Context, input: ConfigurationToolIntentHandler): Intent {
        launcher = input
        return launcher.intentInit(context, Unit)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : RfctResult {

        // Parsing is left entirely to the handler, including how resultCode and a null intent are
        // treated.
        return launcher.intentResultParse(resultCode, intent);
    }
}
