/*
 * Wraps an already prepared init-keys Intent as an InitKeysLauncher. intentInit returns that
 * Intent unchanged, and intentResultParse turns the JSON response into transfer-key parameters for
 * the meter as a Gson string.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import ixlatix.InitKeysLauncher
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.NfcFieldToolConfigurationTool

class NfcInitKeysResultParser(val meter: Meter, val initKeysIntent: Intent, val gson: Gson) : InitKeysLauncher {
    override fun intentInit(context: Context): Intent {
        return initKeysIntent
    }

    override fun intentResultParse(
        requestCode: Int,
        data: Intent?
    ): Result<Any?> {
        // Exceptions from parsing or processing are caught here and returned as a failed Result.
        return runCatching {
            val nfcInitKeysJsonResult =
                JsonParser.parseString(data?.getStringExtra(NfcFieldToolConfigurationTool.tool.responseDataKey)).asJsonObject

            // The map is filled first from the init-keys result and then with the meter's
            // transfer-key parameters, and both steps write into it.
            val params = hashMapOf<String, Any?>()
            NfcFieldToolConfigurationTool.processInitKeysJSONResult(params, nfcInitKeysJsonResult!!)
            NfcFieldToolConfigurationTool.getTransferKeyIntentParameters(params, meter)
            gson.toJson(params)
        }
    }
}
