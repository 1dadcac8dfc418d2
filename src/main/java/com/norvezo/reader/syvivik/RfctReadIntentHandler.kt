/*
 * Builds the RFCT main-read request intent for a meter and turns the tool's JSON reply into a
 * ConfigurationResult.
 */
package com.norvezo.reader.syvivik

import ixlatix.ConfigurationToolIntentHandler
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.Meter
import com.norvezo.domain.rfct.RfctError
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.Success

/**
 * Intent handler for RFCT config forms: builds the MAIN_READ intent and parses the response.
 */
class RfctReadIntentHandler(
    private val meter: Meter,
    private val gson: Gson
) : ConfigurationToolIntentHandler {

    override fun intentInit(context: Context, any: Any): Intent {
        // The service is bound before the license and request are built; intentInit has no catch,
        // so any throw here reaches the caller.
        RfctConfigurationTool.ensureServiceIsBound()
        val licenseFile =
            ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "rfctlicense")
        // A null license makes `!!` throw NullPointerException.
        val mainRequest = RfctConfigurationTool.getMainReadRequest(licenseFile!!, this.meter)
        val intent = Intent(RfctConfigurationTool.tool.readAction)
        intent.putExtra(RfctConfigurationTool.tool.requestDataKey, gson.toJson(mainRequest))
        RfctConfigurationTool.setConfigurationToolIntentFlags(intent)
        return intent
    }

    override fun intentResultParse(resultCode: Int, intent: Intent?): ConfigurationResult {
        return try {
            val jsonData =
                intent?.getStringExtra(RfctConfigurationTool.tool.responseDataKey)
            if (jsonData.isNullOrBlank()) {
                Failure(RfctError.NoResponseFromRfct)
            } else {
                // Parsing only validates: its value is dropped and the unmodified JSON goes into
                // Success, while a missing or blank reply gives NoResponseFromRfct.
                RfctConfigurationTool.parseConfigurationToolResponse(jsonData)
                Success(jsonData)
            }
        } catch (_: Throwable) {
            Failure(RfctError.InvalidResponse)
        }
    }
}
