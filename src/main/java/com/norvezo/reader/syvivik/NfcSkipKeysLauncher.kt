/*
 * Read launcher used when key initialisation is skipped; it builds its intent the same way as the
 * standard read request but judges the reply only by whether it parses.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import app.launch.contracts.NfcReadLauncher

internal class NfcSkipKeysLauncher(
    private val meter: Meter,
    private val gson: Gson
): NfcReadLauncher {

    override fun intentInit(context: Context, any: Any): Intent {
        NFCFieldToolHelper.ensureServiceIsBound()

        // A null licence throws here, aborting intent creation.
        val license: ByteArray = ItronLicense.getLicenseFileAsBytes(
            ReaderApplication.getAppContext(),
            "itronnfcfieldtool"
        )!!

        val mainRequest = NFCFieldToolHelper.getMainReadRequest(license, meter)

        val nfcIcon = Intent(NFCFieldToolHelper.tool.readAction)
        val jsonRequest = gson.toJson(mainRequest)
        nfcIcon.putExtra(NFCFieldToolHelper.tool.requestDataKey, jsonRequest)
        NFCFieldToolHelper.setConfigurationToolIntentFlags(nfcIcon)
        return nfcIcon
    }

    /**
     * The result code is not checked; success depends only on the helper parsing the response,
     * which is null when data or the extra is missing, and any exception becomes a failed Result.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> = runCatching {
        val nfcResponse = data?.getStringExtra(NFCFieldToolHelper.tool.responseDataKey)
        NFCFieldToolHelper.parseConfigurationToolResponse(nfcResponse)
        // Returns the raw response, or an empty string when absent.
        nfcResponse ?: ""
    }
}
