/*
 * Starts the NFC key-initialisation step and wraps its outcome, together with the launch chain
 * that started it, into an NfcToolKeysLaunch, the input type NfcTransferContract consumes.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.syvivik.NfcInitKeysLauncher
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.NfcToolKeysLaunch
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys
import com.norvezo.syvivik.viewmodel.configuration.Success

class InitKeysContract: ActivityResultContract<NfcToolLaunchChainWithKeys, NfcToolKeysLaunch>() {
    companion object {
        /**
         * Set in createIntent; parseResult before any createIntent throws
         * UninitializedPropertyAccessException. Kept outside the instance, as a recreated contract
         * may receive the result.
         */
        lateinit var launcher: NfcToolLaunchChainWithKeys
    }
    override fun createIntent(context: Context, input: NfcToolLaunchChainWithKeys): Intent {
        launcher = input
        // Throws ClassCastException when initKeysLauncher is not an NfcInitKeysLauncher.
        return (input.initKeysLauncher as NfcInitKeysLauncher).intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : NfcToolKeysLaunch {
        val result = (launcher.initKeysLauncher as NfcInitKeysLauncher).intentResultParse(resultCode, intent);
        // Only the success value is kept; any failure is reported as InitKeysParseFailed and its
        // original exception is dropped.
        val configResult : RfctResult = if(result.isSuccess) Success(result.getOrThrow()) else Failure(RfctError.InitKeysParseFailed)
        return NfcToolKeysLaunch(launcher, configResult)
    }
}
