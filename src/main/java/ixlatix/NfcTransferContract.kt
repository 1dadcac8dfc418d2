/*
 * Second NFC step: takes the key-initialisation outcome, hands the secure key to the transfer
 * launcher's intent, and wraps the Boolean transfer result with the launch chain into
 * NfcToolLaunchResults.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.syvivik.NfcTransferKeysLauncher
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.NfcToolKeysLaunch
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchResults
import com.norvezo.syvivik.viewmodel.configuration.Success

class NfcTransferContract : ActivityResultContract<NfcToolKeysLaunch, NfcToolLaunchResults>() {

    companion object {
        /**
         * Taken from the input in createIntent and reused by parseResult, which needs createIntent
         * to have run first. Kept outside the instance, as a recreated contract may receive the
         * result.
         */
        lateinit var launcher: NfcToolLaunchChainWithKeys
    }
    override fun createIntent(context: Context, input: NfcToolKeysLaunch): Intent {
        launcher = input.nfcToolLaunchWithKeys
        // A failed key initialisation does not stop the launch; an empty key is passed instead. A
        // Success whose data is not a String throws ClassCastException.
        val secureKey = when (input.initKeysResult) {
            is Success -> input.initKeysResult.data as String
            is Failure -> ""
        }
        return (launcher.transferKeysLauncher as NfcTransferKeysLauncher).intentInit(context, secureKey)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): NfcToolLaunchResults {
        val transferResult = (launcher.transferKeysLauncher as NfcTransferKeysLauncher).intentResultParse(resultCode, intent)
        // true becomes Success(true); false becomes Failure(TransferKeysFailed).
        val transResultObj = if(transferResult) Success(transferResult) else Failure(RfctError.TransferKeysFailed)
        return NfcToolLaunchResults(launcher, transResultObj)
    }
}
