package app.launch.contracts

import android.content.Context
import android.content.Intent

/** Opens the NFC field tool for a meter read and parses the tool's reply. */
interface NfcReadLauncher {
    fun intentInit(context: Context, any: Any): Intent

    fun intentResultParse(resultCode: Int, data: Intent?): Result<String>
}
