package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.viewmodel.configuration.IRfctChainResult
import com.norvezo.syvivik.viewmodel.configuration.IRfctLauncher

class RFCTConfigurationInitKeysContract : ActivityResultContract<IRfctLauncher.RfctLaunchChainWithKeys, IRfctChainResult.InitKeysCompleted>() {
    companion object {
        /**
         * Set in createIntent and read in parseResult; as lateinit, parseResult before any
         * createIntent throws. Kept outside the instance, as a recreated contract may receive the
         * result.
         */
        private lateinit var launcher: IRfctLauncher.RfctLaunchChainWithKeys
    }

    override fun createIntent(context: Context, input: IRfctLauncher.RfctLaunchChainWithKeys): Intent {
        launcher = input
        return input.initKeysLauncher.intentInit(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): IRfctChainResult.InitKeysCompleted {
        // The chain is returned with the result so the transfer-keys step can be launched from it.
        return IRfctChainResult.InitKeysCompleted(launcher, launcher.initKeysLauncher.intentResultParse(resultCode, intent))
    }
}
