/*
 * Prepares the intent and request code for starting the external configuration tool for one meter,
 * or returns a Failure explaining why it can't. The checks run in order: the tool must be
 * installed, RFCT masters are optionally closed and awaited, and a transponder must be present if
 * the tool requires one. It then builds either an init-keys intent for Master5 meters or a read
 * intent for others. Service binding runs on Main and license loading runs on IO. Any throwable
 * while building the intent becomes LaunchBuildFailed.
 */
package com.norvezo.reader.configurationtools

import android.content.Intent
import android.util.Base64
import com.norvezo.common.ReaderApplication
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.rfct.RFCTRequest
import com.norvezo.common.utils.largeLog
import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

suspend fun ConfigurationToolLauncher.getConfigurationLauncherParameters(
    forRfct: Boolean,
    meter: Meter
): RfctResult {
    val context = ReaderApplication.getAppContext()

    if (!isInstalled(context)) {
        return Failure(RfctError.NotInstalled)
    }

    // Close all RFCT masters before handing over to the RFCT tool
    if (forRfct) {
        // Suspends until the asynchronous close reports completion, so the transponder lookup
        // below runs only after the masters have been closed.
        suspendCoroutine { cont ->
            SelnoTecManager.getInstance().closeAllRfctMastersAsync(false, CommandCompletedContinuation(cont))
        }
    }

    val transponder =
        SelnoTecManager.getInstance().getTransponderFor(meter.collectionMethod)
    // A tool that does not require a transponder proceeds with null here, and the request then
    // carries a null btMasterRFAddress.
    if (tool.requiresRfTransponder && transponder == null) {
        return Failure(RfctError.NoTransponder)
    }

    val userProfile = geConfigurationToolUserProfileOrDefault(
        Route.getInstance().rfctProfile()
    )

    // Build the tool's launch intent; any failure is reported as LaunchBuildFailed
    return try {
        if (meter.collectionMethod.isMaster5) {
            // Start the RFCT service now (on main)
            withContext(Dispatchers.Main) {
                // runCatching swallows a binding failure, so the intent is still built even if the
                // service did not bind.
                runCatching {
                    ensureServiceIsBound()
                }
            }

            // Prepare RFCT intent
            val licenseFileData = withContext(Dispatchers.IO) {
                // The license name depends on forRfct: rfctlicense for RFCT, itronnfcfieldtool
                // otherwise. The read branch below always loads rfctlicense.
                ItronLicense.getLicenseFileAsBytes(
                    ReaderApplication.getAppContext(),
                    if (forRfct) "rfctlicense" else "itronnfcfieldtool"
                )
            }

            val request = RFCTRequest().apply {
                this.allowConfiguration = true
                this.btMasterRFAddress = transponder?.macaddress
                this.miuType = meter.miuTypeForRFCT()
                this.serialNumber = ConfigurationToolLauncher.formatMiuForRFCT(
                    meter.routeItemEntity.miu,
                    meter.collectionMethod
                )
                this.meterSerial = meter.displaySerial
                // NO_WRAP keeps the Base64 license on a single line, with no embedded newlines
                // inside the serialized request.
                this.licenseFileContent = Base64.encodeToString(licenseFileData, Base64.NO_WRAP)
                this.userProfile = userProfile.toString()
            }
            val intent = Intent(tool.initKeysAction).apply {
                val requestString = serialize(request)
                putExtra(tool.requestDataKey, requestString)
                setConfigurationToolIntentFlags(this)
                log.largeLog("REQUEST_CODE_ACTION_INIT_KEYS")
            }

            // The request code is paired with the intent so the caller can launch it and match the
            // result back to init-keys.
            Success(Pair(intent, tool.REQUEST_CODE_ACTION_INIT_KEYS))
        } else {
            // Start the RFCT service now (on main)
            withContext(Dispatchers.Main) {
                runCatching {
                    ensureServiceIsBound()
                }
            }

            val licenseFileData = withContext(Dispatchers.IO) {
                ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "rfctlicense")
            }

            val intent = Intent(tool.readAction).apply {
                // Get read request
                val requestString = serialize(getMainReadRequest(licenseFileData!!, meter))
                putExtra(tool.requestDataKey, requestString)
                setConfigurationToolIntentFlags(this)
            }

            Success(Pair(intent, tool.REQUEST_CODE_ACTION_READ))
        }
    } catch (e: Throwable) {
        // e.message may be null, in which case the Failure carries no detail text.
        Failure(RfctError.LaunchBuildFailed, e.message)
    }
}
