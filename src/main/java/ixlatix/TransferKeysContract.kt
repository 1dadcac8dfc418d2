/*
 * Contract that starts key transfer through the launcher's intent factory. It reports the outcome
 * paired with that same launcher. createIntent must run before parseResult, because it stores the
 * launcher in the companion.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.syvivik.RfctKeyInitIntentFactory
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.RfctLaunchResults
import com.norvezo.syvivik.viewmodel.configuration.RfctLaunchResultsWithKeys
import com.norvezo.syvivik.viewmodel.configuration.Success
import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration

class TransferKeysContract : ActivityResultContract<RfctLaunchResults, RfctLaunchResultsWithKeys>() {

    companion object {
        /**
         * Set by createIntent and read by parseResult, so parseResult before any createIntent
         * throws UninitializedPropertyAccessException. Kept outside the instance, as a recreated
         * contract may receive the result.
         */
        lateinit var launcher: WithKeysConfiguration
    }

    override fun createIntent(context: Context, input: RfctLaunchResults): Intent {
        launcher = input.rfctLauncherWithKeys
        // A failed key initialisation still launches the transfer, with an empty id.
        val id = when (val result = input.initKeysResult) {
            is Success -> result.data
            is Failure -> ""
        }
        // Throws ClassCastException if transferKeysLauncher is not an RfctKeyInitIntentFactory.
        val intent = (launcher.transferKeysLauncher as RfctKeyInitIntentFactory).intentInit(context, id)
        return intent
    }

    /**
     * A true parse result becomes Success(true) and anything else becomes
     * Failure(TransferKeysFailed). Either way the result carries the launcher stored by the last
     * createIntent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): RfctLaunchResultsWithKeys =
        RfctLaunchResultsWithKeys(
            launcher,
            if ((launcher.transferKeysLauncher as RfctKeyInitIntentFactory).intentResultParse(resultCode, intent)) Success(true)
            else Failure(RfctError.TransferKeysFailed)
        )
}
