/*
 * Runs an external RF configuration tool app for a meter and turns its activity results into
 * readings or errors. Subclasses build the requests and fill in the key data. This base class
 * drives the `onActivityResult` sequence: an init-keys result leads to a transfer-keys request, a
 * finished transfer relaunches the tool for the meter, and a read result becomes a `Result`
 * holding either the parsed response or a `ReaderException`. Configuration profile files are
 * passed to the tool as content URIs with read permission granted to its package. The
 * `fakeConfigurationToolRequests` hook replaces the real activity launch and install check.
 */
package com.norvezo.reader.configurationtools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.configuration.IConfigurationToolRequest
import com.norvezo.common.configuration.IConfigurationToolResponse
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.miu.HomeriderMiu
import com.norvezo.common.miu.RadianMiu
import com.norvezo.common.model.ConfigProfileFolder.RfctConfigurationProfile
import com.norvezo.common.model.ConfigurationProfiles
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.ConfigurationToolUserProfile
import com.norvezo.common.model.Meter
import com.norvezo.common.model.dao.ConfigProfileDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.rfct.RfctErrorCode
import com.norvezo.common.utils.largeLog
import com.norvezo.reader.FatalErrorActivity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import java.io.File
import java.lang.reflect.Type
import java.math.BigDecimal
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.EnumUtils
import org.slf4j.LoggerFactory

/**
 * Base for per-tool launchers; `tool` supplies every request code, intent action, extra key and
 * response class that the methods below compare against or use.
 */
abstract class ConfigurationToolLauncher(
    val tool: ConfigurationTool,
) {
    /**
     * Both launch entry points overwrite this flag, and only this class and its subclasses can
     * change it.
     */
    var keepAliveAfterLaunch: Boolean = false
        protected set

    val log = LoggerFactory.getLogger(ConfigurationToolLauncher::class.java)
    private val gson: Gson = GsonBuilder().create()

    /**
     * When set, `startActivityForResult` calls this instead of the activity, and `isInstalled`
     * reports true without querying the package manager.
     */
    var fakeConfigurationToolRequests: ((Activity, Intent, Int, Bundle?) -> Unit)? = null

    abstract fun ensureServiceIsBound()

    abstract fun newRequest(): IConfigurationToolRequest?

    open suspend fun getConfigurationLauncherParameters(meter: Meter, keepAliveAfterLaunch: Boolean): RfctResult = withContext(Dispatchers.IO) {
        // The flag is stored before delegating so that code reached from the overload that takes
        // the flag first sees the current value; the whole call runs on the IO dispatcher.
        this@ConfigurationToolLauncher.keepAliveAfterLaunch = keepAliveAfterLaunch
        getConfigurationLauncherParameters(keepAliveAfterLaunch, meter)
    }

    /**
     * Lowercases with `Locale.ROOT` so matching does not depend on the device language. A null
     * key, or a name that `userProfileFromName` does not resolve, falls back to `Operator`.
     */
    fun geConfigurationToolUserProfileOrDefault(profileKey: String?): ConfigurationToolUserProfile {
        return profileKey?.lowercase(Locale.ROOT)
            ?.let { ConfigurationToolUserProfile.userProfileFromName(it) }
            ?: ConfigurationToolUserProfile.Operator
    }

    @JvmOverloads
    open fun launchConfigurationToolForMeter(activity: Activity, meter: Meter, keepAliveAfterLaunch: Boolean = false) {
        // The latch is handed to the completion callback, and `await` blocks the calling thread
        // until the count reaches zero. The `finally` count-down releases the latch even when the
        // wait is interrupted; an interruption shows the fatal error screen.
        this.keepAliveAfterLaunch = keepAliveAfterLaunch
        val collectionMethod = meter.collectionMethod
        val latch = CountDownLatch(1)
        try {
            SelnoTecManager.getInstance()
                .closeAllRfctMastersAsync(false, RfctCompletionCallback(collectionMethod, this, activity, meter, latch))
            latch.await()
        } catch (e: InterruptedException) {
            FatalErrorActivity.showFatalError(activity, e)
        } finally {
            latch.countDown()
        }
    }

    abstract fun getMainReadRequest(readData: ByteArray, meter: Meter): IConfigurationToolRequest

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    abstract fun processInitKeysJSONResult(configData: MutableMap<String, Any>, obj: JsonObject)

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    abstract fun getTransferKeyIntentParameters(configData: MutableMap<String, Any>, meter: Meter)

    open fun onConfigurationToolLaunchingFailed(readerException: ReaderException, activity: Activity, meter: Meter) {
        // Do nothing by default
    }

    /**
     * A path that is not a readable directory makes `listFiles` return null, which yields an empty
     * list. Subdirectories are skipped, and each entry has only its shared URI set, with name,
     * source and path left null.
     */
    fun shareFolder(path: String): List<RfctConfigurationProfile> {
        val folder = File(path)
        val files = mutableListOf<RfctConfigurationProfile>()
        folder.listFiles()?.let { filesList ->
            files.addAll(filesList.filter { it.isFile }.map { fileObj ->
                RfctConfigurationProfile(null,null, null,
                    shareRFCTFile(fileObj)
                )
            })
        }
        return files
    }

    fun shareProfiles(profiles: ConfigurationProfiles): MutableList<RfctConfigurationProfile> {
        // The filtered profiles folder is rewritten for the current route before any file is
        // looked up or shared. The result then has one entry per element of `profileSource`, in
        // the same order.
        ConfigProfileDao.filteredProfilesFolder.deleteAndReplaceAllProfiles(profiles, Route.getInstance())
        return profiles.profileSource.map { profile ->
            ConfigProfileDao.filteredProfilesFolder.getConfigFile(profile.profile)
                .let { file ->
                    RfctConfigurationProfile(profile.profile, profile.profileSource, file.path,
                        shareRFCTFile(file)
                    )
                }    
        }.toMutableList()
    }
    
    /**
     * `FileProvider.getUriForFile` throws `IllegalArgumentException` when the file is outside the
     * paths configured for this authority. The returned content URI carries read permission for
     * the tool's package only.
     */
    fun shareRFCTFile(file: File): String {
        val authority = "com.norvezo.common.contentproviders.configprofiles"
        val context = ReaderApplication.getAppContext()
        val contentUri = FileProvider.getUriForFile(context, authority, file)
        context.grantUriPermission("com.itron.rfctapp", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return contentUri.toString()
    }

    fun setConfigurationToolIntentFlags(intent: Intent) {
        // Existing flags are kept. `SINGLE_TOP` together with `CLEAR_TOP` reuses a running tool
        // activity instead of stacking a new one.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int, options: Bundle?) {
        // A non-null hook returns `Unit`, so `run` executes only when no hook is set.
        fakeConfigurationToolRequests?.invoke(activity, intent, requestCode, options) ?: run {
            activity.startActivityForResult(intent, requestCode, options)
        }
    }

    fun serialize(obj: Any): String {
        return gson.toJson(obj)
    }

    open fun isInstalled(context: Context): Boolean {
        if( fakeConfigurationToolRequests != null ) {
            return true
        } else {
            val intent = Intent(tool.readAction)
            return intent.resolveActivity(context.packageManager) != null
        }
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, meter: Meter?, activity: Activity?): Result<IConfigurationToolResponse, ReaderException>? {
        val TAG = log
        val toolInfo = tool
        // When either `meter` or `activity` is null, nothing is handled and null is returned. Any
        // exception in the branches below is logged and also ends in null.
        if( meter != null && activity != null ) {
            try {
                var result: Result<IConfigurationToolResponse, ReaderException>?
                if (requestCode == toolInfo.REQUEST_KEY_CODE) {
                    // Only the success code relaunches the tool. Any other result code ends this
                    // branch with null.
                    if (resultCode == toolInfo.TRANSFER_KEY_SUCCESS) {
                        safeRun(activity, "RFCT Configure") { launchConfigurationToolForMeter(activity, meter) }
                    }
                    return null
                } else if (requestCode == toolInfo.REQUEST_CODE_ACTION_INIT_KEYS) {
                    // A missing extra or non-object JSON throws here, and the catch below handles
                    // it. `processInitKeysJSONResult` and then `getTransferKeyIntentParameters`
                    // both fill the same map, which is serialized only after both have run.
                    val initKeysData = JsonParser.parseString(data?.getStringExtra(toolInfo.responseDataKey)).getAsJsonObject()
                    val configMap = HashMap<String, Any>()
                    processInitKeysJSONResult(configMap, initKeysData)
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val intent = Intent(toolInfo.transferKeysAction)
                    setConfigurationToolIntentFlags(intent)
                    getTransferKeyIntentParameters(configMap, meter)
                    val configJSON = gson.toJson(configMap)
                    intent.putExtra(toolInfo.requestDataKey, configJSON)
                    TAG.largeLog("REQUEST_CODE_ACTION_TRANSFER_KEYS")
                    startActivityForResult(activity, intent, toolInfo.REQUEST_CODE_ACTION_TRANSFER_KEYS, Bundle.EMPTY)
                } else if (requestCode == toolInfo.REQUEST_CODE_ACTION_TRANSFER_KEYS) {
                    // Key transfer is complete
                    safeRun(activity, "RFCT Configure") { launchConfigurationToolForMeter(activity, meter) }
                } else if (requestCode == toolInfo.REQUEST_CODE_ACTION_READ || requestCode == 2 || requestCode == 20) {
                    // Meter has been read - process the response. 
                    result = data?.getStringExtra(toolInfo.responseDataKey)?.let {
                        val response = parseConfigurationToolResponse(it)
                        if (response.success) {
                            // Both outcomes keep the raw JSON string alongside the response or
                            // exception.
                            Result<IConfigurationToolResponse, ReaderException>(response, it)
                        } else {
                            val e = inferReaderException(response)
                            // Subclasses are notified of the failure before the error `Result` is
                            // returned to the caller.
                            onConfigurationToolLaunchingFailed(e, activity, meter)
                            Result.fromException(e, it)
                        }
                    }

                    if( result != null ) return result

                }
            } catch (e1: Exception) {
                TAG.error("onActivityResult", e1)
            }
        }

        return null
    }

    /**
     * Exceptions are caught so a failed relaunch cannot escape `onActivityResult`. The fatal error
     * screen is posted to the UI thread because the action may run on another thread.
     */
    fun safeRun(activity: Activity, actionName: String, action: () -> Unit) {
        try {
            action.invoke()
        } catch (e: Exception) {
            log.error(actionName, e)
            activity.runOnUiThread {
                FatalErrorActivity.showFatalError(activity, e)
            }
        }
    }

    fun parseConfigurationToolResponse(json: String?): IConfigurationToolResponse {    
        // Gson returns null for null or empty input, so `!!` throws there. Inside
        // `onActivityResult` that exception is caught and logged.
        return gson.fromJson<IConfigurationToolResponse>(json, tool.jsonResponseClass.java as Type)!!
    }

    fun inferReaderException(configurationToolResponse: IConfigurationToolResponse): ReaderException {
        val recoveryMode: ReaderRecoveryMode = ReaderRecoveryMode.AbortCommand
        // `EnumUtils.getEnum` returns null for a null or unknown name. The message then falls back
        // to the raw error code, then to the cancellation reason, then to "Unexpected Error". For
        // example, an unknown error code "X" gives the message "X".
        val rfctErrorCode = EnumUtils.getEnum(RfctErrorCode::class.java, configurationToolResponse.errorCode)
        val returnCode = rfctErrorCode?.message ?:
            configurationToolResponse.errorCode ?:
            configurationToolResponse.cancellationReason ?:
            "Unexpected Error"

        // Only these two message fragments switch recovery to `ReconnectDriverBinding`; every
        // other message aborts the command.
        val code =
            if (returnCode.contains("is out of date") ||
                returnCode.contains("License not valid")
            )
                ReaderRecoveryMode.ReconnectDriverBinding
            else recoveryMode
        return ReaderException(returnCode, code)
    }
    
    companion object {

        fun formatMiuForRFCT(miu: MiuDevice?, collectionMethod: CollectionMethod): String {
            // A null MIU gives an empty string.
            miu ?: return ""
            
            // The identifier is chosen by collection method and by the concrete MIU type. A failed
            // cast, a null field or an unlisted method falls back to `miuString`.
            val identifier = when (collectionMethod) {
                CollectionMethod.Cyble5Mobile868,
                CollectionMethod.Cyble5Lora,
                CollectionMethod.Cyble5SigFox,
                CollectionMethod.Cyble5Mobile434,
                CollectionMethod.Cyble5Mobile920,
                CollectionMethod.IntelisV2Mobile,
                CollectionMethod.IntelisV2Lora,
                CollectionMethod.IntelisV2Sigfox,
                CollectionMethod.IntelisNBIoT -> (miu as? MBusMiu)?.miuseq?.toString()
    
                CollectionMethod.Intelis,
                CollectionMethod.Cyble,
                CollectionMethod.PulseRF,
                CollectionMethod.PulseEnhanced,
                CollectionMethod.RFOptionBoard,
                CollectionMethod.AnyquestBasic,
                CollectionMethod.AnyquestEnhanced,
                CollectionMethod.EverBluEnhanced,
                CollectionMethod.UltraMaXX -> (miu as? RadianMiu)?.miuRadioAddress
    
                CollectionMethod.Homerider,
                CollectionMethod.LPWANMobile,
                CollectionMethod.LPWANLora,
                CollectionMethod.LPWANSigfox -> (miu as? HomeriderMiu)?.miuRadioAddress
    
                else -> null
            } ?: miu.miuString

            // Keeps at most the last 8 characters. For example, "0012345678" becomes "12345678",
            // and shorter identifiers are returned whole.
            return identifier.orEmpty().takeLast(8)
        }

        @JvmStatic
        fun extractIndexL(externalAPIResponse: RFCTResponse?): Long? {
            // Returns null unless both the index and its unit are present. Otherwise the index is
            // converted with `valueToLitres`, passing `BigDecimal.ONE` as the third argument.
            val volume = externalAPIResponse?.configurationInfo?.miuParameters?.volume
            val indexAmount = volume?.index
            val unit = volume?.unit
            return if (indexAmount != null && unit != null) {
                ItronBaseReadParser.valueToLitres(indexAmount, unit, BigDecimal.ONE)
            } else {
                null
            }
        }
    }
}
