/*
 * Builds launchers that hand work to an external RFCT configuration tool through Android intents
 * and turn its replies into results. The first factory wraps a ready intent for a single read. The
 * second returns three launchers meant for an init-keys, transfer-keys and read sequence; the
 * init-keys parser stores a CryptoProvider in the shared RFCTHelper.rfctCryptoProvider, and its
 * JSON success value has the same String type that the transfer launcher's intentInit accepts as
 * its request.
 */
package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.RFCTHelper
import com.norvezo.syvivik.contracts.IRFCTConfigInitKeysLauncher
import com.norvezo.syvivik.contracts.IRFCTConfigReadLauncher
import com.norvezo.syvivik.contracts.IRFCTTransferKeysLauncher

object RfctOperations {
    fun launchRfctOpenReading(
        meter: Meter,
        intent: Intent
    ): IRFCTConfigReadLauncher =
        object : IRFCTConfigReadLauncher {
            // Returns the given intent unchanged, whatever context and argument are passed.
            override fun intentInit(
                context: Context,
                any: Any
            ): Intent = intent

            // The result code is not checked. An exception from parsing becomes a failure;
            // otherwise the raw reply is the success value, and a missing extra becomes an empty
            // string.
            override fun intentResultParse(
                resultCode: Int,
                result: Intent?
            ): Result<String> =
                runCatching {
                    val toolReply = result?.getStringExtra(RFCTHelper.tool.responseDataKey)
                    RFCTHelper.parseConfigurationToolResponse(toolReply)
                    toolReply.orEmpty()
                }
        }

    fun launchRfctWithKeyInit(
        meter: Meter,
        initKeysIntent: Intent,
        gson: Gson
    ): Triple<IRFCTConfigInitKeysLauncher, IRFCTTransferKeysLauncher, IRFCTConfigReadLauncher> =
        Triple(
            object : IRFCTConfigInitKeysLauncher {
                override fun intentInit(context: Context): Intent = initKeysIntent

                override fun intentResultParse(
                    resultCode: Int,
                    result: Intent?
                ): Result<String> {
                    // A null result fails with no message. Malformed JSON data becomes a
                    // failure.
                    if (result == null) return Result.failure(Throwable())
                    // The JSON reply must be an object with a string "key" field, used as the
                    // device reference id; any parse or access error returns that failure at once.
                    val (hashMap, deviceRefId) = runCatching {
                        val responseData = result.getStringExtra(RFCTHelper.tool.responseDataKey)
                        val root = JsonParser.parseString(responseData).asJsonObject
                        root.run { HashMap<String, Any>() } to root["key"].asString
                    }.getOrElse { return Result.failure(it) }
                    val provider = CryptoProvider(deviceRefId)

                    // This assignment happens before the map is filled, so it persists even if the
                    // next step fails.
                    RFCTHelper.rfctCryptoProvider = provider

                    // getTransferKeyIntentParameters receives the map and meter, then the map is
                    // serialized with Gson; any exception becomes a failure.
                    return runCatching {
                        RFCTHelper.getTransferKeyIntentParameters(hashMap, meter)
                        gson.toJson(hashMap)
                    }
                }
            },
            object : IRFCTTransferKeysLauncher {
                override fun intentInit(
                    context: Context,
                    requestString: String
                ): Intent {
                    // The request string travels under the tool's request key, with the tool's
                    // intent flags applied.
                    val rfctIntent = Intent(ConfigurationTool.Rfct.transferKeysAction)
                    RFCTHelper.setConfigurationToolIntentFlags(rfctIntent)
                    rfctIntent.putExtra(RFCTHelper.tool.requestDataKey, requestString)
                    return rfctIntent
                }

                // Success needs RESULT_OK and a returned intent; its contents are not read.
                override fun intentResultParse(
                    resultCode: Int,
                    result: Intent?
                ): Boolean = resultCode == Activity.RESULT_OK && result != null
            },
            object : IRFCTConfigReadLauncher {
                // Binds the service, loads the license named "rfctlicense", and sends the read
                // request built from it and the meter as Gson JSON.
                override fun intentInit(
                    context: Context,
                    any: Any
                ): Intent {
                    RFCTHelper.ensureServiceIsBound()
                    val licenseFileAsBytes = ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "rfctlicense")
                    val mainReadRequest = RFCTHelper.getMainReadRequest(licenseFileAsBytes!!, meter)
                    val intent = Intent(RFCTHelper.tool.readAction)
                    val json = gson.toJson(mainReadRequest)
                    intent.putExtra(RFCTHelper.tool.requestDataKey, json)

                    RFCTHelper.setConfigurationToolIntentFlags(intent)

                    return intent
                }

                // Parses the reply the same way as the single-read launcher.
                override fun intentResultParse(
                    resultCode: Int,
                    result: Intent?
                ): Result<String> =
                    runCatching {
                        val toolReply = result?.getStringExtra(RFCTHelper.tool.responseDataKey)
                        RFCTHelper.parseConfigurationToolResponse(toolReply)
                        toolReply.orEmpty()
                    }
            }
        )
}
