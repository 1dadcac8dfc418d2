/*
 * Adapts an Intent built elsewhere to the Cyble5ReadLauncher contract and turns the configuration
 * tool's returned Intent into an RfctResult.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Success
import app.launch.contracts.Cyble5ReadLauncher

class RfctOpenReadingLauncher(
    private val intent: Intent // FIXME: parameter passing is weird
) : Cyble5ReadLauncher {

    /**
     * Ignores both arguments and returns the Intent from the constructor on every call.
     */
    override fun intentInit(context: Context, any: Any): Intent {
        return intent
    }

    /**
     * resultCode is not consulted. A missing or blank response extra gives NoResponseFromRfct.
     */
    override fun intentResultParse(resultCode: Int, intent: Intent?): RfctResult {
        return try {
            val responseCode = intent?.getStringExtra(RfctConfigurationTool.tool.responseDataKey)
            if (responseCode.isNullOrBlank()) {
                Failure(RfctError.NoResponseFromRfct)
            } else {
                // Parsing serves only as a check and its return value is dropped. Any throw
                // becomes InvalidResponse, and otherwise the raw string is returned in Success.
                RfctConfigurationTool.parseConfigurationToolResponse(responseCode)
                Success(responseCode)
            }
        } catch (exception: Throwable) {
            Failure(RfctError.InvalidResponse)
        }
    }
}
