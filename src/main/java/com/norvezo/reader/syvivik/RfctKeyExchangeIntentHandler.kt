package com.norvezo.reader.syvivik

import ixlatix.Cyble5InitKeysLauncher
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.model.Meter
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.Success

/**
 * Intent handler for Cyble5 RFCT key exchange initialization.
 *
 * Flow:
 * 1. RFCT returns a result containing a key
 * 2. Handler sets RfctConfigurationTool.rfctCryptoProvider
 * 3. Handler builds the transfer key intent parameters and returns them as JSON
 */
class RfctKeyExchangeIntentHandler(
    private val meter: Meter,
    private val intent: Intent,
    private val gson: Gson
) : Cyble5InitKeysLauncher {

    /**
     * Returns the prebuilt intent unchanged.
     */
    override fun intentInit(context: Context): Intent {
        return intent
    }

    override fun intentResultParse(resultCode: Int, resultIntent: Intent?): ConfigurationResult {
        return try {
            if (resultIntent == null) {
                return Failure(RfctError.NoResponseFromRfct)
            }
            val jsonData = resultIntent.getStringExtra(RfctConfigurationTool.tool.responseDataKey)

            // Any failure from here to the key read, such as a missing extra, bad JSON or a
            // missing "key", ends as InitKeysParseFailed.
            val jsonObject = JsonParser.parseString(jsonData).asJsonObject
            val intentParameters: HashMap<String, Any> = HashMap()

            // The crypto provider is set before parameters are built, so it stays set even if
            // building fails.
            val base64Key = jsonObject.get("key").asString
            // Set the crypto provider for key exchange
            RfctConfigurationTool.rfctCryptoProvider = CryptoProvider(base64Key)

            // Build the transfer key intent parameters
            try {
                RfctConfigurationTool.getTransferKeyIntentParameters(intentParameters, meter)
                Success(gson.toJson(intentParameters))
            } catch (_: Throwable) {
                Failure(RfctError.LaunchBuildFailed)
            }
        } catch (_: Throwable) {
            Failure(RfctError.InitKeysParseFailed)
        }
    }
}
