/*
 * Reconfigures meters either directly over radio through ISelnoTecManager or by preparing
 * launchers for external configuration tools, then records what a tool reports back. The two
 * direct methods share one flow: look up the meter, start a lazy IO job for the reconfigure call,
 * tie the RadioReadingJob's cancellation to that job, turn the outcome into a RadioOperationResult
 * reported to the job, then save any read and pass its id to onReadSave. The RFCT and NFC launch
 * methods return launch descriptions, and their finalise methods take the tool's response string,
 * re-read the meter and attach the response to the new read.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.masters.master5.Master5Helper
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.dao.ConfigProfileDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.nfc.NFCFieldToolResponse
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.rfct.RfctErrorCode
import com.norvezo.common.utils.IndexUtils
import com.norvezo.domain.rfct.RfctError
import com.norvezo.domain.wirelessreading.OperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.reader.R
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationError
import com.norvezo.syvivik.viewmodel.configuration.CompletedHardwareOperation
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult2
import com.norvezo.syvivik.viewmodel.configuration.NfcInitKeysAndLaunch
import com.norvezo.syvivik.viewmodel.configuration.NfcLaunch
import com.norvezo.syvivik.viewmodel.configuration.RFCTError
import com.norvezo.syvivik.viewmodel.configuration.RFCTInitKeysAndLaunch
import com.norvezo.syvivik.viewmodel.configuration.RFCTLaunch
import com.norvezo.syvivik.viewmodel.configuration.Success
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.EnumUtils
import org.slf4j.LoggerFactory

/**
 * Holds no per-call state: every method works from its arguments, and the only shared fields are
 * the logger and a Gson.
 */
class ConfigurationOperations(
    val selnoTecManager: ISelnoTecManager,
) {
    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * HTML escaping is off, so characters such as <, > and = stay literal in JSON the launcher
     * factories build with this instance.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Sends the Norrivia form to the manager and succeeds only if a read comes back; the id of the
     * saved read goes to onReadSave.
     */
    internal suspend fun configureNorriviaMeter(
        meter: Meter,
        existingRead: Read,
        configurationInfo: NorriviaConfigurationForm,
        wirelessTask: RadioReadingJob,
        onReadSave: (Int) -> Unit
    ): HardwareChangeResult2 {
        val parameters = NorriviaConfigurationAdapter(configurationInfo)

        val mid = meter.mid
        logger.info("Received request to read meter with mid: $mid")
        // The meter is looked up again by mid; the looked-up copy is used for cancelling and the
        // transponder check, while the passed-in meter goes to the reconfigure call.
        val meterById = Route.getInstance().meterDao.getMeterById(mid)
        // An unknown mid yields a Fatal result without touching the radio, and because no read
        // exists the method then returns ConfigurationError.
        val operationResult: Pair<Read?, RadioOperationResult> = if (meterById == null) {
            logger.error("No meter found for mid: $mid resulting in error. No wireless read attempted.")
            Pair(null, RadioOperationResult.Fatal("No meter found for mid: $mid"))
        } else {
            val progressReporter = RadioReadingTemplates.JobProgressReporter(wirelessTask)
            // A false return is only logged; the reconfiguration still goes ahead.
            if (!wirelessTask.notifyProgress(RadioProgressEvent.Starting)) {
                logger.warn("Failed to notify radio reading job for mid: $mid")
            }
            // supervisorScope keeps a failing child from cancelling the caller; the child's
            // exception instead surfaces at await and is caught by runCatching.
            supervisorScope {
                // LAZY start means the block runs only when awaited below, after the cancellation
                // handler is registered, so a cancel can always reach this deferred.
                val deferred = async(Dispatchers.IO, CoroutineStart.LAZY) {
                    // Throws straight away if the job was cancelled before the block started, so
                    // the manager is never called in that case.
                    ensureActive()
                    selnoTecManager.reconfigureWithProcess(existingRead, meter, progressReporter, parameters)
                }
                // On cancellation the manager's read is stopped as well as the coroutine, because
                // cancelling the coroutine alone may not stop a blocking radio call.
                wirelessTask.invokeOnCancellation {
                    logger.debug("Radio read for mid: $mid cancelled")
                    selnoTecManager.cancelGetRead(meterById)
                    deferred.cancel()
                }
                val readResult = runCatching { deferred.await() }
                // Kotlin's CancellationException is an alias of this java.util.concurrent class,
                // so coroutine cancellation counts here.
                val isCancelled = readResult.exceptionOrNull() is CancellationException
                // Set for a wireless meter that has no transponder for its collection method
                val noTransponder = meterById.collectionMethod.isWireless &&
                    selnoTecManager.getTransponderFor(meterById.collectionMethod) == null
                // A thrown exception becomes Cancelled when it came from cancellation, otherwise
                // Fatal with the exception message, or "" if it has none.
                if (readResult.isFailure) {
                    val result: RadioOperationResult = if (isCancelled) {
                        RadioOperationResult.Cancelled
                    } else {
                        logger.error("Error reading mid: $mid", readResult.exceptionOrNull())
                        RadioOperationResult.Fatal(readResult.exceptionOrNull()?.message ?: "", noTransponder)
                    }
                    wirelessTask.notifyResult(result)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, result)
                }
                val readerResult = readResult.getOrThrow()
                // The manager can also report failure without throwing; its errorMessage, or "",
                // becomes the Fatal message.
                if (readerResult.isError()) {
                    val fatal = RadioOperationResult.Fatal(readerResult.exception?.errorMessage ?: "", noTransponder)
                    wirelessTask.notifyResult(fatal)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, fatal)
                }
                val value = readerResult.value
                // Success with no value is reported as OperationCompleted(Other), but below such a
                // result still maps to ConfigurationError because no read exists.
                if (value == null) {
                    val completed = RadioOperationResult.OperationCompleted(OperationType.Other)
                    wirelessTask.notifyResult(completed)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, completed)
                }
                val completed = RadioReadingModule.toSuccessfulResult(value)
                wirelessTask.notifyResult(completed)
                Pair<Read?, RadioOperationResult>(value, completed)
            }
        }

        val read = operationResult.first
        return if (read != null) {
            // saveReadAndUpdateRouteItem returns the stored read's id, which is what onReadSave
            // receives.
            onReadSave.invoke(read.saveReadAndUpdateRouteItem())
            CompletedHardwareOperation(meter.mid)
        } else {
            ConfigurationError(ResourceUtils.getString(R.string.m_NoReadWasGenerated_sm))
        }
    }

    /**
     * Same radio flow as the Norrivia method, but the parameters come from the Radian form, and
     * success is judged by result type rather than by the presence of a read.
     */
    internal suspend fun configureRadianMeter(
        meter: Meter,
        existingRead: Read,
        configurationInfo: RadianConfigurationForm,
        wirelessTask: RadioReadingJob,
        onReadSave: (Int) -> Unit
    ): HardwareChangeResult2 {
        logger.debug("Beginning itron meter configuration")
        val route = Route.getInstance()
        // Non-null only when a profile id is set and the route knows that profile; it pairs the
        // profile with the absolute path of its config file.
        val profilePair =
            configurationInfo.configurationProfileId?.let { route.configurationProfiles.getByCpid(it) }?.let {
                it to ConfigProfileDao.routeConfigProfilesFolder.getConfigFile(it).absolutePath
            }

        val applicationContext = ReaderApplication.getAppContext()
        val parameters: Any = if (profilePair != null) {
            val profilePath = profilePair.second
            // The file is exposed through this FileProvider authority as a content URI; a null
            // path falls back to Uri.EMPTY.
            val uri =
                profilePath?.let {
                    FileProvider.getUriForFile(
                        applicationContext, "com.norvezo.common.contentproviders.configprofiles",
                        File(it)
                    )
                } ?: Uri.EMPTY

            // Read access is granted to the named driver package so that it can open the profile
            // through the content URI.
            applicationContext.grantUriPermission(
                "com.itron.wh.androiddriver.driverservice", uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )

            // The profile variant carries serial, index, profile name and the URI string; it has
            // no resetHistoric setting, which only the simple variant carries.
            ItronRadianReader.ReconfigureWithProfileData().also {
                it.serial = configurationInfo.meterSerial
                // An index string that is not a number gives null from toBigDecimalOrNull, and
                // that null is what IndexUtils.getIndex receives.
                it.indexL = IndexUtils.getIndex(configurationInfo.index.toBigDecimalOrNull())
                it.profileName = profilePair.first.profileName
                it.profileFilename = uri.toString()
            }
        } else {
            ItronRadianReader.SimpleReconfigureData().also {
                it.serial = configurationInfo.meterSerial
                it.indexL = IndexUtils.getIndex(configurationInfo.index.toBigDecimalOrNull())
                it.resetHistoric = configurationInfo.resetHistory
            }
        }

        val mid = meter.mid
        logger.info("Received request to read meter with mid: $mid")
        val meterById = Route.getInstance().meterDao.getMeterById(mid)
        val operationResult: Pair<Read?, RadioOperationResult> = if (meterById == null) {
            logger.error("No meter found for mid: $mid resulting in error. No wireless read attempted.")
            Pair(null, RadioOperationResult.Fatal("No meter found for mid: $mid"))
        } else {
            val progressReporter = RadioReadingTemplates.JobProgressReporter(wirelessTask)
            if (!wirelessTask.notifyProgress(RadioProgressEvent.Starting)) {
                logger.warn("Failed to notify radio reading job for mid: $mid")
            }
            supervisorScope {
                val deferred = async(Dispatchers.IO, CoroutineStart.LAZY) {
                    ensureActive()
                    selnoTecManager.reconfigureWithProgress(existingRead, meter, progressReporter, parameters)
                }
                wirelessTask.invokeOnCancellation {
                    logger.debug("Radio read for mid: $mid cancelled")
                    selnoTecManager.cancelGetRead(meterById)
                    deferred.cancel()
                }
                val readResult = runCatching { deferred.await() }
                val isCancelled = readResult.exceptionOrNull() is CancellationException
                // Set for a wireless meter that has no transponder for its collection method
                val noTransponder = meterById.collectionMethod.isWireless &&
                    selnoTecManager.getTransponderFor(meterById.collectionMethod) == null
                if (readResult.isFailure) {
                    val result: RadioOperationResult = if (isCancelled) {
                        RadioOperationResult.Cancelled
                    } else {
                        logger.error("Error reading mid: $mid", readResult.exceptionOrNull())
                        RadioOperationResult.Fatal(readResult.exceptionOrNull()?.message ?: "", noTransponder)
                    }
                    wirelessTask.notifyResult(result)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, result)
                }
                val readerResult = readResult.getOrThrow()
                if (readerResult.isError()) {
                    val fatal = RadioOperationResult.Fatal(readerResult.exception?.errorMessage ?: "", noTransponder)
                    wirelessTask.notifyResult(fatal)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, fatal)
                }
                val value = readerResult.value
                if (value == null) {
                    val completed = RadioOperationResult.OperationCompleted(OperationType.Other)
                    wirelessTask.notifyResult(completed)
                    return@supervisorScope Pair<Read?, RadioOperationResult>(null, completed)
                }
                val completed = RadioReadingModule.toSuccessfulResult(value)
                wirelessTask.notifyResult(completed)
                Pair<Read?, RadioOperationResult>(value, completed)
            }
        }

        val (read, result) = operationResult
        // No read gives no id; a read without an id is saved here; a read that already has an id
        // is reused, so it is not saved a second time.
        val readId = when {
            read == null -> null
            read.readId == null -> read.saveReadAndUpdateRouteItem()
            else -> read.readId
        }
        if (readId != null) {
            onReadSave.invoke(readId)
        }

        // Both READ_COMPLETED and OPERATION_COMPLETED count as success, so a reconfiguration that
        // returned no read still completes here.
        return if (result.resultType == RadioResultType.READ_COMPLETED || result.resultType == RadioResultType.OPERATION_COMPLETED) {
            CompletedHardwareOperation(meter.mid)
        } else {
            ConfigurationError(ResourceUtils.getString(R.string.m_NoReadWasGenerated_sm))
        }
    }

    /**
     * Builds the launch description for the RFCT tool; nothing is launched here.
     */
    suspend fun configureMeterWithRfct(meter: Meter): HardwareChangeResult2 {
        // Master5 meters need an encryption key first; the lookup runs on IO, and a failure stops
        // before any launcher parameters are built.
        if (meter.collectionMethod.isMaster5) {
            val result = withContext(Dispatchers.IO) {
                Master5Helper.checkOrGetEncryptionKey(meter)
            }

            if (!result.isResult()) {
                return RFCTError(RfctError.InitKeysParseFailed)
            }
        }

        // The second argument is true here and false in the NFC path; Success carries the intent
        // and request code, Failure carries an error and message.
        return when (val invocationParameters =
            RfctConfigurationTool.getConfigurationLauncherParameters(meter, true)) {
            is Success -> {
                val (intent, requestCode) = invocationParameters.data as Pair<Intent, Int>
                // The init-keys request code selects a three-step launch; the factory returns the
                // launchers as init, transfer, open, and RFCTInitKeysAndLaunch takes them in
                // reverse order.
                if (requestCode == RfctConfigurationTool.tool.REQUEST_CODE_ACTION_INIT_KEYS) {
                    val (initKeysLauncher, transferKeysLauncher, openReadLauncher) = RfctLaunchers.launchRfctWithKeyInit(
                        meter,
                        intent,
                        gson
                    )
                    RFCTInitKeysAndLaunch(
                        meter.mid,
                        openReadLauncher,
                        transferKeysLauncher,
                        initKeysLauncher
                    )
                } else {
                    // Any other request code gets a single launcher that opens reading directly.
                    RFCTLaunch(
                        meter.mid,
                        RfctLaunchers.launchRfctOpenReading(meter, intent)
                    )
                }
            }

            is Failure -> {
                RFCTError(invocationParameters.error, invocationParameters.message)
            }
        }
    }

    // TODO: Refactor this, as it is very very similar to the above itron one
    suspend fun configureWithNFC(meter: Meter): HardwareChangeResult2 {
        // Check if we have an encryption key (master5 only)
        if (meter.collectionMethod.isMaster5) {
            // Same encryption-key check as the RFCT path, but failure becomes a ConfigurationError
            // with a readable message.
            val result = withContext(Dispatchers.IO) {
                Master5Helper.checkOrGetEncryptionKey(meter)
            }

            if (!result.isResult()) {
                val errMessage = result.errorMessage
                // A null or blank message from the lookup is replaced by the fixed fallback text.
                return ConfigurationError(errMessage?.ifBlank { "Could not retrieve an encryption key for this meter" } ?: "Could not retrieve an encryption key for this meter")
            }
        }
        // Unlike the RFCT path, the launcher parameters are computed on the Main dispatcher.
        return when (val invocationParameters = withContext(Dispatchers.Main){NFCFieldToolHelper.getConfigurationLauncherParameters(meter, false)}) {
            is Success -> {
                val (intent, requestCode) = invocationParameters.data as Pair<Intent, Int>
                if (requestCode == NFCFieldToolHelper.tool.REQUEST_CODE_ACTION_INIT_KEYS) {
                    val (initKeysLauncher, transferKeysLauncher, openReadLauncher) = NfcLauncherFactory.nfcBeingLaunchedByInitialisingKeys(
                        meter,
                        intent,
                        gson
                    )
                    // The licence launcher is included only while NFCFieldToolHelper.licenseSent
                    // is false; otherwise null is passed.
                    NfcInitKeysAndLaunch(
                        meter.mid,
                        if(!NFCFieldToolHelper.licenseSent) NfcLauncherFactory.nfcUpdateLicenseLauncher() else null,
                        openReadLauncher,
                        transferKeysLauncher,
                        initKeysLauncher
                    )
                } else {
                    NfcLaunch(
                        meter.mid,
                        NfcLauncherFactory.nfcSkipKeysInitAndOpenImmediately(meter, intent, gson)
                    )
                }
            }
            is Failure -> {
                // Only the error is passed on; the Failure's message is dropped in this path.
                RFCTError(invocationParameters.error)
            }
        }
    }

    /**
     * Handles the NFC tool's returned data: failure becomes an error, and success triggers a fresh
     * read that stores the response.
     */
    suspend fun finaliseNfcToolConfiguration(
        meter: Meter,
        responseData: String,
        module: RadioReadingModule,
        onWirelessTaskCreated: () -> RadioReadingJob,
        onReadSave: (Int) -> Unit,
    ): HardwareChangeResult2 {
        // An empty response ends the operation as completed, with no parsing, re-read or skip
        // record.
        if (responseData.isEmpty()) {
            return CompletedHardwareOperation(meter.mid)
        }
        val response = NFCFieldToolHelper.parseConfigurationToolResponse(responseData) as NFCFieldToolResponse

        // Cancel here if we weren't successful
        if (!response.success) {
            val rfctRead = response.readErrorCode
            // The tool's readErrorCode is shown if present, otherwise a localised fallback string.
            return ConfigurationError(rfctRead ?: ResourceUtils.getString(R.string.the_nfc_tool_field_is_null))
        }

        // Settings have worked. Read the meter again.
        val readResult =
            module.readMeterInternal(meter.mid, onWirelessTaskCreated.invoke())

        val read = readResult.first

        return if (read != null) {
            // Add the result to the read
            val thirdPartyData = read.thirdPartyData
            // A default Gson is used here, so unlike the field, HTML characters in the response
            // are escaped.
            val gsonString = Gson().toJson(response)
            val byte = gsonString.encodeToByteArray()
            // The response is added to the read's existing third-party data rather than replacing
            // it.
            read.thirdPartyData = thirdPartyData + ThirdPartyData(byte, "application/vnd.itron.rfct.result.json")
            val readId = read.saveReadAndUpdateRouteItem()
            onReadSave.invoke(readId)

            CompletedHardwareOperation(meter.mid)
        } else {
            // Track the skipped state
            HardwareAssetOperations.saveNfcConfigurationSkipOnMeter(meter)

            val result = readResult.second
            val errorMessage = when (result.resultType) {
                // Only a FATAL result has a message to show; every other type gives an empty error
                // message.
                RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
                else -> ""
            }
            ConfigurationError(errorMessage)
        }
    }

    /**
     * Handles the RFCT tool's returned data: it records the configuration result, then re-reads
     * the meter when settings changed.
     */
    suspend fun finalizeRfctConfiguration(
        meter: Meter,
        responseData: String,
        module: RadioReadingModule,
        onWirelessTaskCreated: () -> RadioReadingJob,
        onReadSave: (Int) -> Unit,
    ): HardwareChangeResult2 {
        val response = RfctConfigurationTool.parseConfigurationToolResponse(responseData) as RFCTResponse

        // Cancel here if we weren't successful
        if (!response.success) {
            // If we had an error parsing the result let's display the error to the user
            val error = EnumUtils.getEnum(
                RfctErrorCode::class.java,
                response.errorCode
            )
            return RFCTError(error?.toRfctError() ?: RfctError.Unknown)
        }

        // The result is stored before the re-read, so it is kept even when no settings changed or
        // the re-read fails.
        meter.route.configurationResultDao.insertConfigurationResult(
            meter,
            Result.fromResult(response, responseData)
        )

        // If there were no changes made to the configuration, no remaining work to be done.
        if (response.configurationInfo == null) {
            // A null configurationInfo means nothing changed, so the meter is not read again.
            return CompletedHardwareOperation(meter.mid)
        }

        // Settings have worked. Read the meter again.
        val readResult = module.readMeterInternal(meter.mid, onWirelessTaskCreated.invoke())

        val read = readResult.first
        return if (read != null) {
            // Add the result to the read
            val thirdPartyData = read.thirdPartyData
            val gsonString = Gson().toJson(response)
            val byte = gsonString.encodeToByteArray()
            read.thirdPartyData = thirdPartyData + ThirdPartyData(byte, "application/vnd.itron.rfct.result.json")
            val readId = read.saveReadAndUpdateRouteItem()
            onReadSave.invoke(readId)

            CompletedHardwareOperation(meter.mid)
        } else {
            // Track the skipped state
            HardwareAssetOperations.saveRfctConfigurationSkipOnMeter(meter, response)

           CompletedHardwareOperation(meter.mid)
        }
    }
}
