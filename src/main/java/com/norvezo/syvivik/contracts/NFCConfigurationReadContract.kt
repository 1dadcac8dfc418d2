package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class NFCConfigurationReadContract : ActivityResultContract<INFCConfigReadLauncher, Result<Any?>>() {
    companion object {
        /**
         * Set in createIntent; parseResult before any createIntent throws. Kept outside the
         * instance, as a recreated contract may receive the result.
         */
        lateinit var launcher: INFCConfigReadLauncher
    }

    override fun createIntent(context: Context, input: INFCConfigReadLauncher): Intent {
        launcher = input
        // Unit is always passed, so no init-keys output reaches this read.
        return launcher.intentInit(context, Unit)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result<Any?> {
        return launcher.intentResultParse(resultCode, intent)
    }
}
