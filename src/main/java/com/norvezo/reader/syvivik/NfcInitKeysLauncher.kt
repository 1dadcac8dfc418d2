/*
 * Launches the NFC field tool's key initialisation with a prepared intent and turns the tool's
 * JSON reply into server call parameters for key transfer, returned serialised as JSON.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher

class NfcInitKeysLauncher(
    private val meter: Meter,
    private val intent: Intent,
    private val gson: Gson
): INFCConfigInitKeysLauncher {
    override fun intentInit(context: Context): Intent = intent

    /**
     * The result code is not checked; a missing response extra, a reply that is not a JSON object,
     * or any helper exception becomes a failed Result.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> = runCatching {
        val jsonResult = JsonParser.parseString(
            data?.getStringExtra(NFCFieldToolHelper.tool.responseDataKey)
        ).asJsonObject

        val serverCallParams = hashMapOf<String, Any>()

        // Both helpers write into the same map, which is then serialised.
        NFCFieldToolHelper.processInitKeysJSONResult(serverCallParams, jsonResult!!)
        NFCFieldToolHelper.getTransferKeyIntentParameters(serverCallParams, meter)

        gson.toJson(serverCallParams)
    }
}
