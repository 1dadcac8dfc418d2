/*
 * Launches an NfcReadLauncher with no extra input and converts its Result into an RfctResult.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.Success

class RfctLauncherContract: ActivityResultContract<NfcReadLauncher, RfctResult>() {
    companion object {
        /**
         * Must be set by createIntent before parseResult runs. Kept outside the instance, as a
         * recreated contract may receive the result.
         */
        lateinit var launcher: NfcReadLauncher
    }
    override fun createIntent(context: Context, input: NfcReadLauncher): Intent {
        launcher = input
        return launcher.intentInit(context, Unit)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : RfctResult {
        val result = launcher.intentResultParse(resultCode, intent);
        // Success keeps the parsed value; every failure becomes RfctError.Unknown, so the cause is
        // not passed on.
        return if(result.isSuccess) Success(result.getOrThrow()) else Failure(RfctError.Unknown);
    }
}
