/*
 * Builds the NFC field tool read intent for a meter and interprets the tool's reply. intentInit
 * binds the helper service, loads the tool licence bytes, builds the main read request from
 * licence and meter, and puts it into the intent as JSON; intentResultParse validates the reply
 * with the helper's parser and hands back the raw string.
 */
package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import app.launch.contracts.NfcReadLauncher

internal class NfcReadRequestLauncher(
    private val meter: Meter,
    private val gson: Gson
) : NfcReadLauncher {
    override fun intentInit(context: Context, any: Any): Intent {
        NFCFieldToolHelper.ensureServiceIsBound()

        // A null licence throws here, so intent creation fails instead of sending a request
        // without one.
        val license: ByteArray = ItronLicense.getLicenseFileAsBytes(
            ReaderApplication.getAppContext(),
            "itronnfcfieldtool"
        )!!

        val mainRequest = NFCFieldToolHelper.getMainReadRequest(license, meter)

        val intent = Intent(NFCFieldToolHelper.tool.readAction)
        val jsonRequest = gson.toJson(mainRequest)
        intent.putExtra(NFCFieldToolHelper.tool.requestDataKey, jsonRequest)
        NFCFieldToolHelper.setConfigurationToolIntentFlags(intent)

        return intent
    }

    override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> {
        // Any other combination, such as OK without data or cancel with data, fails.
        return when {
            // Backing out with no data counts as success with an empty string, not as an error.
            resultCode == Activity.RESULT_CANCELED && data == null -> {
                Result.success("")
            }

            // The reply is parsed only to validate it; a parse exception becomes a failed Result,
            // otherwise the raw string, or empty if the extra is missing, is returned.
            resultCode == Activity.RESULT_OK && data != null -> {
                val nfcResponse = data.getStringExtra(NFCFieldToolHelper.tool.responseDataKey)
                runCatching {
                    NFCFieldToolHelper.parseConfigurationToolResponse(nfcResponse)
                    nfcResponse ?: ""
                }
            }

            else -> Result.failure(Throwable())
        }
    }
}
