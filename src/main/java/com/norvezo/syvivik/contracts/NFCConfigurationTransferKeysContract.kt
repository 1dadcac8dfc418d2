package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.viewmodel.configuration.INfcChainResult
import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher

class NFCConfigurationTransferKeysContract : ActivityResultContract<INfcChainResult.InitKeysCompleted, INfcChainResult.TransferKeysCompleted>() {
    companion object {
        /**
         * Taken from the input in createIntent so parseResult can return the same chain. Kept
         * outside the instance, as a recreated contract may receive the result.
         */
        lateinit var launcher: INfcToolLauncher.NfcToolLaunchChainWithKeys
    }

    override fun createIntent(context: Context, input: INfcChainResult.InitKeysCompleted): Intent {
        launcher = input.nfcToolLaunchWithKeys
        // A failed init-keys result still launches this step, with an empty request string.
        return launcher.transferKeysLauncher.intentInit(context, input.initKeysResult.getOrNull() ?: "")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): INfcChainResult.TransferKeysCompleted {
        // parseResult before any createIntent throws, since launcher is lateinit.
        return INfcChainResult.TransferKeysCompleted(launcher, launcher.transferKeysLauncher.intentResultParse(resultCode, intent))
    }
}
