package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.RfctKeyExchangeIntentHandler
import com.norvezo.syvivik.viewmodel.configuration.RfctLaunchResults
import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration

class SyviVikInitKeysContract: ActivityResultContract<WithKeysConfiguration, RfctLaunchResults>() {
    companion object {
        /**
         * Kept from createIntent so parseResult can reach the same initKeysLauncher. Kept outside
         * the instance, as a recreated contract may receive the result.
         */
        lateinit var launcher: WithKeysConfiguration
    }
    override fun createIntent(context: Context, input: WithKeysConfiguration): Intent {
        launcher = input
        // The launcher must be an RfctKeyExchangeIntentHandler or this cast throws.
        return (input.initKeysLauncher as RfctKeyExchangeIntentHandler).intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : RfctLaunchResults {
        val initKeysResult = (launcher.initKeysLauncher as RfctKeyExchangeIntentHandler).intentResultParse(resultCode, intent)
        // The handler's result is passed on unchanged, paired with its configuration.
        return RfctLaunchResults(launcher, initKeysResult)
    }
}
