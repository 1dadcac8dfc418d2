package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import app.launch.contracts.Cyble5InitKeysLauncher
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.model.Meter
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Success

/**
 * Implementation of Cyble5InitKeysLauncher for RFCT.
 * Wraps the RFCT key initialization step of the secure read workflow.
 */
class RfctKeyInitLauncher(
    private val meter: Meter,
    private val initKeysIntent: Intent,
    private val gson: Gson
) : Cyble5InitKeysLauncher {
    
    override fun intentInit(context: Context): Intent {
        // Return the pre-built init keys intent
        return initKeysIntent
    }
    
    /**
     * The result code is ignored: null data gives NoResponseFromRfct, and any failure while
     * reading the response, including a missing extra or a missing "key" field, gives
     * InitKeysParseFailed.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): RfctResult {
        try {
            if (data == null) {
                return Failure(RfctError.NoResponseFromRfct)
            }
            val intentData = data.getStringExtra(RfctConfigurationTool.tool.responseDataKey)
            
            // Parse the key response data
            val responseJson = JsonParser.parseString(intentData).asJsonObject
            // Filled in place by getTransferKeyIntentParameters and then serialized as the Success
            // payload for the transfer keys step.
            val parameters = HashMap<String, Any>()
            
            // Get the key from the response
            val keyHex = responseJson["key"].asString
            
            // Set up the crypto provider
            RfctConfigurationTool.rfctCryptoProvider = CryptoProvider(keyHex)
            
            // Build the transfer keys intent parameters to pass along to the next step
            try {
                RfctConfigurationTool.getTransferKeyIntentParameters(parameters, meter)
                
                // Return the parameters as JSON for the next launcher step
                return Success(gson.toJson(parameters))
            } catch (e: Throwable) {
                // This inner catch keeps failures while building the transfer parameters
                // (LaunchBuildFailed) apart from parse failures. The crypto provider stays set
                // either way.
                return Failure(RfctError.LaunchBuildFailed)
            }
        } catch (e: Throwable) {
            return Failure(RfctError.InitKeysParseFailed)
        }
    }
}
