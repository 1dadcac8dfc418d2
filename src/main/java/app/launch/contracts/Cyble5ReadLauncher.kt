package app.launch.contracts

import android.content.Context
import android.content.Intent
import com.norvezo.syvivik.viewmodel.configuration.RfctResult

/** Opens the RFCT configuration tool for a read and parses the tool's reply. */
interface Cyble5ReadLauncher {
    fun intentInit(context: Context, any: Any): Intent

    fun intentResultParse(resultCode: Int, data: Intent?): RfctResult
}
