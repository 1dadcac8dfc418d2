/*
 * Starts the NFC field tool's licence update and records success in a shared helper flag.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import app.launch.contracts.NfcUpdateLicenseLauncher

internal class NfcLicenseUpdateLauncher: NfcUpdateLicenseLauncher {
    override fun intentInit(context: Context): Intent =
        NFCFieldToolHelper.buildUpdateLicenseIntent()

    /**
     * -1 is Activity.RESULT_OK; only then is licenseSent set and an empty string returned, while
     * any other code fails with the code in its message.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Result<String?> = if (resultCode == -1) {
        NFCFieldToolHelper.licenseSent = true
        Result.success("")
    } else {
        Result.failure(Throwable("Failed to update NFC tool license. resultCode=$resultCode"))
    }

}
