package app.launch.contracts

import android.content.Context
import android.content.Intent

/** Opens the NFC field tool to update its licence and parses the tool's reply. */
interface NfcUpdateLicenseLauncher {
    fun intentInit(context: Context): Intent

    fun intentResultParse(resultCode: Int, data: Intent?): Result<String?>
}
