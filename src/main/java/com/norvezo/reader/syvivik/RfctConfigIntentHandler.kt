/*
 * Wraps an already-built RFCT intent and turns the tool's JSON reply into a ConfigurationResult.
 */
package com.norvezo.reader.syvivik

import ixlatix.ConfigurationToolIntentHandler
import android.content.Context
import android.content.Intent
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.Success

/**
 * Intent handler for a pre-built RFCT configuration tool intent:
 * launches the given intent and parses the tool's response.
 */
class RfctConfigIntentHandler(
    private val intent: Intent
) : ConfigurationToolIntentHandler {

    /**
     * Returns the constructor's intent unchanged; context and the extra argument are ignored.
     */
    override fun intentInit(context: Context, any: Any): Intent {
        return intent
    }

    override fun intentResultParse(resultCode: Int, intent: Intent?): ConfigurationResult {
        return try {
            val jsonData = intent?.getStringExtra(RfctConfigurationTool.tool.responseDataKey)
            if (jsonData.isNullOrBlank()) {
                Failure(RfctError.NoResponseFromRfct)
            } else {
                // The parsed value is discarded; parsing only checks the reply, any throw becomes
                // InvalidResponse, and success carries the raw JSON.
                RfctConfigurationTool.parseConfigurationToolResponse(jsonData)
                Success(jsonData)
            }
        } catch (_: Throwable) {
            Failure(RfctError.InvalidResponse)
        }
    }
}
