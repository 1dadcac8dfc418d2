/*
 * Builds the intent that asks the RFCT configuration tool to perform the main meter read, then
 * turns the returned intent into an RfctResult. intentInit makes sure the tool's service is bound,
 * loads the license bytes and sends the read request to the tool as JSON. intentResultParse checks
 * the response string and runs it through the tool's parser. Any exception raised while parsing
 * becomes an InvalidResponse failure.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import app.launch.contracts.Cyble5ReadLauncher
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.Meter
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Success

/**
 * Implementation of Cyble5ReadLauncher for RFCT.
 * Wraps the RFCT read step of the secure read workflow.
 * 
 * This builds the read intent using [RfctConfigurationTool] parameters.
 */
class RfctReadLauncher(
    private val meter: Meter,
    private val gson: Gson
) : Cyble5ReadLauncher {
    
    override fun intentInit(context: Context, payload: Any): Intent {
        // The payload is not used by the RFCT read request
        
        RfctConfigurationTool.ensureServiceIsBound()
        // getMainReadRequest needs the license content, so if no bytes come back the !! below
        // throws and no intent is built.
        val licenseBytes = ItronLicense.getLicenseFileAsBytes(
            ReaderApplication.getAppContext(), 
            "rfctlicense"
        )
        val request = RfctConfigurationTool.getMainReadRequest(licenseBytes!!, meter)
        val intent = Intent(RfctConfigurationTool.tool.readAction)
        intent.putExtra(RfctConfigurationTool.tool.requestDataKey, gson.toJson(request))
        RfctConfigurationTool.setConfigurationToolIntentFlags(intent)
        return intent
    }
    
    override fun intentResultParse(resultCode: Int, data: Intent?): RfctResult {
        return try {
            val responseStr = data?.getStringExtra(RfctConfigurationTool.tool.responseDataKey)
            // A null data intent and an empty or whitespace-only response both count as no
            // response, which is kept separate from a response that fails to parse.
            if (responseStr.isNullOrBlank()) {
                Failure(RfctError.NoResponseFromRfct)
            } else {
                // Parse the response
                RfctConfigurationTool.parseConfigurationToolResponse(responseStr)
                // The parse call only serves as a check: its return value is dropped and the raw
                // response string becomes the Success payload.
                Success(responseStr)
            }
        } catch (e: Throwable) {
            Failure(RfctError.InvalidResponse)
        }
    }
}
