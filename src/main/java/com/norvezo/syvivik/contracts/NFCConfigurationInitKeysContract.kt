package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.viewmodel.configuration.INfcChainResult
import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher

class NFCConfigurationInitKeysContract : ActivityResultContract<INfcToolLauncher.NfcToolLaunchChainWithKeys, INfcChainResult.InitKeysCompleted>() {
    companion object {
        /**
         * Set in createIntent and read in parseResult; as lateinit, parseResult before any
         * createIntent throws. Kept outside the instance, as a recreated contract may receive the
         * result.
         */
        private lateinit var launcher: INfcToolLauncher.NfcToolLaunchChainWithKeys
    }

    override fun createIntent(context: Context, input: INfcToolLauncher.NfcToolLaunchChainWithKeys): Intent {
        launcher = input
        return input.initKeysLauncher.intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): INfcChainResult.InitKeysCompleted {
        // The chain is returned with the result so the transfer-keys step can be launched from it.
        return INfcChainResult.InitKeysCompleted(launcher, launcher.initKeysLauncher.intentResultParse(resultCode, intent))
    }
}
