/*
 * Builds activity-result launchers that drive an external NFC configuration tool through intents.
 * The first function gives a single read launcher. Its intent carries a JSON read request built
 * from the licence bytes and the meter, and its result parser checks that the returned JSON is
 * valid. The second function gives three launchers meant to run in order: init-keys, then
 * transfer-keys, then the same kind of read launcher. The string the init-keys parser produces is
 * the request the transfer-keys launcher sends. All launchers share the meter and Gson instance
 * captured when the factory is called.
 */
package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.Meter
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import com.norvezo.syvivik.contracts.INFCConfigReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

object NfcToolOperations {
    fun nfcSkipKeysInitAndOpenImmediately(meter: Meter, openNfcIntent: Intent, gson: Gson): INFCConfigReadLauncher =
        object : INFCConfigReadLauncher {
            override fun intentInit(
                context: Context,
                any: Any
            ): Intent {
                NFCFieldToolHelper.ensureServiceIsBound()
                // The !! makes a missing licence file throw a NullPointerException here, before
                // any intent is built.
                val licenseBytes = ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "itronnfcfieldtool")!!
                return gson.toJson(NFCFieldToolHelper.getMainReadRequest(licenseBytes, meter))
                    .let {
                        Intent(NFCFieldToolHelper.tool.readAction).apply {
                            putExtra(NFCFieldToolHelper.tool.requestDataKey, it)
                            NFCFieldToolHelper.setConfigurationToolIntentFlags(this)
                        }
                    }
            }

            override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> =
                runCatching {
                    // When data is null the safe-call chain stops before validation and the result
                    // is an empty string. When only the extra is missing, null is passed to the
                    // validator, and the result is empty only if that call does not throw. The
                    // result code is not checked, and any exception becomes a failed Result.
                    data?.getStringExtra(NFCFieldToolHelper.tool.responseDataKey).also {
                        //validate JSON -> throws on error
                        NFCFieldToolHelper.parseConfigurationToolResponse(it)
                    } ?: ""
                }
        }

    /**
     * The Triple is ordered init-keys, transfer-keys, read, matching the order the launchers are
     * meant to run.
     */
    fun nfcBeingLaunchedByInitialisingKeys(
        meter: Meter,
        initKeysIntent: Intent,
        gson: Gson
    ): Triple<INFCConfigInitKeysLauncher, INFCTransferKeysLauncher, INFCConfigReadLauncher> = Triple(
        object : INFCConfigInitKeysLauncher {
            // Returns the caller's intent unchanged, so its action and extras are whatever the
            // caller set.
            override fun intentInit(context: Context): Intent = initKeysIntent

            override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> {
                return runCatching {
                    val intentResponseDataStr = data?.getStringExtra(NFCFieldToolHelper.tool.responseDataKey)

                    // A null extra or a response that is not a JSON object throws here, and
                    // runCatching turns that into a failed Result.
                    val jsonObject = JsonParser.parseString(intentResponseDataStr).asJsonObject!!
                    val paramMap = HashMap<String, Any?>()
                    // The map is filled in two passes, first from the init-keys response and then
                    // with the transfer parameters for this meter. It is then serialised into the
                    // request string the transfer-keys launcher sends.
                    NFCFieldToolHelper.processInitKeysJSONResult(paramMap, jsonObject)
                    NFCFieldToolHelper.getTransferKeyIntentParameters(paramMap, meter)
                    gson.toJson(paramMap)
                }
            }
        },
        object : INFCTransferKeysLauncher {
            override fun intentInit(context: Context, requestString: String): Intent {
                // The action comes from ConfigurationTool.NfcFieldTool directly, while the extra
                // key comes from the helper's tool.
                return Intent(ConfigurationTool.NfcFieldTool.transferKeysAction).apply {
                    NFCFieldToolHelper.setConfigurationToolIntentFlags(this)
                    putExtra(NFCFieldToolHelper.tool.requestDataKey, requestString)
                }
            }

            override fun intentResultParse(resultCode: Int, data: Intent?): Boolean =
                //Success is judged only by whether any result data came back
                (data != null)
        },
        object : INFCConfigReadLauncher {
            // Builds the request the same way as the skip-keys read launcher, including the throw
            // when the licence file is missing.
            override fun intentInit(context: Context, any: Any): Intent {
                NFCFieldToolHelper.ensureServiceIsBound()
                val licenseBytes = ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "itronnfcfieldtool")!!

                return gson.toJson(NFCFieldToolHelper.getMainReadRequest(licenseBytes, meter)).let {
                    Intent(NFCFieldToolHelper.tool.readAction).apply {
                        putExtra(NFCFieldToolHelper.tool.requestDataKey, it)
                        NFCFieldToolHelper.setConfigurationToolIntentFlags(this)
                    }
                }
            }

            // Cancelled with no data is an empty success. OK with data goes through validation.
            // Any other pairing, for example RESULT_OK with null data or cancelled with data,
            // fails with a bare Throwable.
            override fun intentResultParse(resultCode: Int, data: Intent?): Result<String> =
                if (resultCode == Activity.RESULT_CANCELED && data == null) Result.success("")
                else if (resultCode == Activity.RESULT_OK && data != null)
                    data.getStringExtra(NFCFieldToolHelper.tool.responseDataKey).let { responseJson ->
                        runCatching {
                            // Invalid JSON makes this throw, and runCatching records a failure. A
                            // missing extra gives an empty success only if the validator accepts
                            // null.
                            NFCFieldToolHelper.parseConfigurationToolResponse(responseJson)
                            responseJson ?: ""
                        }
                    }
                else Result.failure(Throwable())
        }
    )
}
