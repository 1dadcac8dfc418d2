package app.launch.contracts

import android.content.Context
import android.content.Intent
import com.norvezo.syvivik.viewmodel.configuration.RfctResult

/** First RFCT step: opens the tool to initialise the keys; its result carries the key request. */
interface Cyble5InitKeysLauncher {
    fun intentInit(context: Context): Intent

    fun intentResultParse(resultCode: Int, data: Intent?): RfctResult
}
