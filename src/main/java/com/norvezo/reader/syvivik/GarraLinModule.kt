/*
 * Implements the HardwareChangeGateway that the reading form uses to load hardware-change data,
 * launch the NFC and RFCT configuration tools, and carry a submitted change through to a saved
 * final read. sendProgressHardwareChangeRequest dispatches each host type to one of three
 * handlers. The asset handler validates the forms, runs the type-specific asset operation, stores
 * an optional signature photo, branches on the installed MIU's presentation, and calls
 * undoMeterChanges when the result is an error. Many paths save a read, reload it by the returned
 * id and pass it to onFinalReadSuccess. The collaborators are lateinit fields filled by
 * provideGarraLinRepo, which must run before any method that touches them. Meters are fetched by
 * id from Route.getInstance(), often with !!, so an unknown id throws.
 */
package com.norvezo.reader.syvivik

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.Keep
import com.norvezo.common.ReaderApplication
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.norrivia.NorriviaExtendedRead
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.domain.rfct.RfctError
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.reader.R
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.configuration.CompletedHardwareOperation
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationError
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringNorriviaMeter
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringWithRfct
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult2
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeStatus
import com.norvezo.syvivik.viewmodel.configuration.NfcInitKeysAndLaunch
import com.norvezo.syvivik.viewmodel.configuration.NfcLaunch
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherProvider
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherSource
import com.norvezo.syvivik.viewmodel.configuration.RFCTInitKeysAndLaunch
import com.norvezo.syvivik.viewmodel.configuration.RFCTLaunch
import com.norvezo.syvivik.viewmodel.configuration.RFCTError
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Success
import com.norvezo.syvivik.viewmodel.configuration.WirelessProgressError
import app.garralin.MiuHardwareState
import app.garralin.ConfigureNorriviaMeterRequest
import app.garralin.ConfigureRadianMeterRequest
import app.garralin.ConfigureRFCTMeterRequest
import app.garralin.ConfigureWithNFC
import app.garralin.FinalizeRfctConfiguration
import app.garralin.HardwareChange
import app.garralin.HardwareChangeGateway
import app.garralin.HostBase
import app.garralin.SyviVikHost
import app.garralin.SyviVikHostAlias
import app.garralin.SkipRfctConfiguration
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.FileOutputStream
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.db.PhotoEntity
import org.joda.time.DateTime
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Performs hardware changes (new meters, meter and MIU replacements) and meter configuration for the reading form.
 */
@InstallIn(SingletonComponent::class)
class GarraLinModule : HardwareChangeGateway {
    /**
     * The logger lives on the companion, so all instances share it. In this class only the failure
     * path of RFCT finalisation writes to it.
     */
    companion object {
        val log: Logger = LoggerFactory.getLogger(GarraLinModule::class.java)
    }

    /**
     * Configures a Radian meter using the read already stored as the meter's current reading. The
     * failures come back as Result values rather than thrown exceptions.
     */
    override suspend fun configureRadianMeterAfterRead(
        mid: Int,
        radioReadingJob: RadioReadingJob,
        form: RadianConfigurationForm
    ): Result<Unit> {
        val meter = Route.getInstance().meterDao.getMeterById(mid)
        val currentReading = meter?.currentReading

        // A missing meter and a meter with no current reading give the same failure message.
        if (meter == null || currentReading == null) {
            return Result.failure(Throwable("Please read this meter before attempting configuration"))
        }

        // The trailing lambda is the read-saved callback. Here it is empty, so unlike
        // handleConfigurationRequest, no onFinalReadSuccess step runs after this configuration.
        val configurationResult = configurationOperations.configureRadianMeter(
            meter,
            currentReading,
            form,
            radioReadingJob
        ) {}

        // Only ConfigurationError and RFCTError count as failure; any other result is
        // success.
        return when (configurationResult) {
            is ConfigurationError -> Result.failure(Throwable(configurationResult.errorMessage))
            is RFCTError -> Result.failure(Throwable("RFCT configuration error: ${configurationResult.rfctError}"))
            else -> Result.success(Unit)
        }
    }

    /**
     * Returns true exactly when selnoTecManager returns a non-null transponder for the
     * CollectionMethod mapped from the given id.
     */
    override fun hasTransponderForCollectionMethod(collectionMethodId: Int): Boolean {
        val method = CollectionMethod.fromCmid(collectionMethodId)
        return selnoTecManager.getTransponderFor(method) != null
    }

    /**
     * The check runs with hardwareFormValidation as its receiver, so provideGarraLinRepo must have
     * run first.
     */
    override suspend fun isNfcInstalled(mid: Int): Boolean {
        return hardwareFormValidation.run {
            NFCFieldToolHelper.isNFCAvailableFor(mid)
        }
    }

    /**
     * Turns the NFC configuration result into a ReadLauncherProvider. A meter id that is not found
     * throws from the !! instead of producing a failed Result.
     */
    override suspend fun launchNfc(mid: Int): Result<ReadLauncherProvider> {
        val meter = Route.getInstance().meterDao.getMeterById(mid)!!
        return when (val configurationResult = configurationOperations.configureWithNFC(meter)) {
            is NfcInitKeysAndLaunch -> {
                val nfcInitKeysLauncher = configurationResult.nfcInitKeysLauncher
                val nfcTransferKeysLauncher = configurationResult.nfcTransferKeysLauncher
                val nfcReadLauncher = configurationResult.nfcReadLauncher
                // The launchers go to build in this order: update license, init keys, transfer
                // keys, then read. The plain NfcLaunch case passes only the read launcher.
                Result.success(
                    ReadLauncherProvider.build(
                        configurationResult.nfcUpdateLicenseLauncher,
                        nfcInitKeysLauncher,
                        nfcTransferKeysLauncher,
                        nfcReadLauncher
                    )
                )
            }
            is NfcLaunch -> Result.success(ReadLauncherProvider.build(configurationResult.nfcReadLauncher))
            is ConfigurationError -> Result.failure(Throwable(configurationResult.errorMessage))
            is RFCTError -> Result.failure(Throwable("RFCT configuration error: ${configurationResult.rfctError}"))
            else -> Result.failure(Throwable())
        }
    }

    /**
     * Unlike launchNfc, errors come back as Failure values carrying an RfctError. A
     * ConfigurationError maps to RfctError.Unknown but keeps its message.
     */
    override suspend fun launchRFCT(mid: Int): RfctResult {
        return withContext(Dispatchers.IO) {
            // Both the lookup and the configuration run on the IO dispatcher. A missing meter
            // throws out of withContext to the caller.
            val meter = Route.getInstance().meterDao.getMeterById(mid)!!
            // Launchers run in order: init keys, transfer keys, then read. A plain launch only
            // reads. Any other result is an Unknown failure.
            when (val configurationResult = configurationOperations.configureMeterWithRfct(meter)) {
                is RFCTInitKeysAndLaunch -> Success(
                    ReadLauncherSource.build(
                        configurationResult.cyble5InitKeysLauncher,
                        configurationResult.cyble5TransferKeysLauncher,
                        configurationResult.cyble5ReadLauncher
                    )
                )
                is RFCTLaunch -> Success(ReadLauncherSource.build(configurationResult.cyble5ReadLauncher))
                is ConfigurationError -> Failure(RfctError.Unknown, configurationResult.errorMessage)
                is RFCTError -> Failure(configurationResult.rfctError, configurationResult.message)
                else -> Failure(RfctError.Unknown)
            }
        }
    }

    /**
     * The args are not read. The null last argument means no existing meter id is supplied, unlike
     * the replace operations, which pass one.
     */
    override suspend fun loadAdhocMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AdhocRead): HardwareChange.AdhocMeterRead {
        return withContext(Dispatchers.IO) {
            // An ad hoc read replaces nothing, so only MIU data is loaded.
            HardwareChange.AdhocMeterRead(
                newMiuData = hardwareAssetOperations.loadNewMiuData(selnoTecManager, GarraLinType.Adhoc, null)
            )
        }
    }

    /**
     * A meter id that is not found yields an empty list rather than the exception thrown by the
     * launch methods.
     */
    override fun loadConfigurationProfilesForMeter(mid: Int): List<IdNamePairDto> {
        return Route.getInstance().meterDao.getMeterById(mid)?.let {
            miuOperations.loadConfigurationProfilesForMeter(it)
        } ?: emptyList()
    }

    /**
     * Both lookups run on IO. No meter id is passed to either one, because a new meter is not tied
     * to an existing meter.
     */
    override suspend fun loadNewMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AddNewMeter): HardwareChange.NewMeter {
        return withContext(Dispatchers.IO) {
            HardwareChange.NewMeter(
                newMeterData = hardwareAssetOperations.loadNewMeterData(),
                newMiuData = hardwareAssetOperations.loadNewMiuData(selnoTecManager, GarraLinType.NewMeter, null)
            )
        }
    }

    /**
     * The replaced meter's id is also kept as replacingMid. replaceMeter later receives this
     * ReplacingMeter when the form is submitted.
     */
    override suspend fun loadReplaceMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMeter): HardwareChange.ReplacingMeter {
        return withContext(Dispatchers.IO) {
            // The replaced meter's id keys both the new meter lookup and the new MIU lookup.
            HardwareChange.ReplacingMeter(
                replacingMid = garraLinArgs.replacedMid,
                newMeterData = hardwareAssetOperations.loadNewMeterData(garraLinArgs.replacedMid),
                newMiuData = hardwareAssetOperations.loadNewMiuData(selnoTecManager, GarraLinType.ReplaceMeter, garraLinArgs.replacedMid)
            )
        }
    }

    /**
     * targetMid names the meter whose MIU changes. replaceMiu later receives this MiuOperation
     * through a cast in handlePerformAssetOperation.
     */
    override suspend fun loadReplacingMiuHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMiu): HardwareChange.MiuOperation {
        return withContext(Dispatchers.IO) {
            // No new meter data: only the MIU for the existing meter, looked up by its id.
            HardwareChange.MiuOperation(
                targetMid = garraLinArgs.replaceMiuOnMid,
                newMiuData = hardwareAssetOperations.loadNewMiuData(selnoTecManager, GarraLinType.ReplaceMiu, garraLinArgs.replaceMiuOnMid)
            )
        }
    }

    /**
     * Finishes an NFC tool configuration from the message it returned. The callback fires each
     * time finaliseNfcToolConfiguration asks for a reading job.
     */
    override suspend fun notifyNfcToolConfigurationOccurred(
        mid: Int,
        message: String,
        callback: () -> Unit,
    ): Result<Unit> {
        // This lookup runs on the caller's dispatcher, before the switch to IO.
        val meter = Route.getInstance().meterDao.getMeterById(mid)!!
        val hardwareChange = withContext(Dispatchers.IO) {
            // The follow-up read runs on a new job, created after the callback is told; the NFC
            // tool needs no read-save step.
            configurationOperations.finaliseNfcToolConfiguration(
                meter,
                message,
                radioReadingModule,
                { callback(); RadioReadingJob() },
                { _ -> }
            )
        }
        // This is the same mapping as configureRadianMeterAfterRead: only ConfigurationError and
        // RFCTError become failures.
        return when (hardwareChange) {
            is ConfigurationError -> Result.failure(Throwable(hardwareChange.errorMessage))
            is RFCTError -> Result.failure(Throwable("RFCT configuration error: ${hardwareChange.rfctError}"))
            else -> Result.success(Unit)
        }
    }

    /**
     * Finishes an RFCT configuration from the tool's message. For Radian readers it first tries to
     * reconnect the Bluetooth device.
     */
    override suspend fun notifyRfctConfigurationOccurred(
        mid: Int,
        message: String,
        callback: () -> Unit,
        block: SemanticsPropertyReceiver.() -> Unit
    ): RfctResult {
        val meter = Route.getInstance().meterDao.getMeterById(mid)!!
        // The reader comes from the SelnoTecManager singleton for the meter's collection method,
        // not from the injected selnoTecManager field.
        val reader = SelnoTecManager.getInstance().getReader(meter.collectionMethod)
        // Only a non-null Radian reader gets the connection attempt. Other readers go straight to
        // finalisation.
        if (reader != null && reader.isRadianReader()) {
            // A failed connection attempt does not stop the notification
            runCatching {
                reader.ensureBluetoothDeviceIsConnected(null)
            }
        }
        val hardwareChange = withContext(Dispatchers.IO) {
            // As for the NFC tool: a new job for the follow-up read, no read-save step here.
            configurationOperations.finalizeRfctConfiguration(
                meter,
                message,
                radioReadingModule,
                { callback(); RadioReadingJob() },
                { _ -> }
            )
        }
        // A ConfigurationError maps to RfctError.Unknown with its message. An RFCTError passes
        // only its rfctError, without the message that launchRFCT forwards.
        return when (hardwareChange) {
            is ConfigurationError -> Failure(RfctError.Unknown, hardwareChange.errorMessage)
            is RFCTError -> Failure(hardwareChange.rfctError)
            else -> Success(Unit)
        }
    }

    @Keep
    fun provideGarraLinRepo(
        radioReadingModule: RadioReadingModule,
        selnoTecManager: ISelnoTecManager,
        pluginManager: SyviVikCallbacks
    ): HardwareChangeGateway {
        // MiuOperations is built with the same RadioReadingModule that is stored in the
        // radioReadingModule field below.
        miuOperations = MiuOperations(radioReadingModule)
        configurationOperations = ConfigurationOperations(selnoTecManager)
        // The field holds the HardwareAssetOperations object itself. Calls through the field and
        // direct calls on HardwareAssetOperations, as in the skip branch, therefore reach the same
        // object.
        hardwareAssetOperations = HardwareAssetOperations
        this.selnoTecManager = selnoTecManager
        this.radioReadingModule = radioReadingModule
        // Validation is built with the application-wide context from ReaderApplication, not with
        // an activity context.
        hardwareFormValidation = HardwareFormValidation(ReaderApplication.getAppContext())
        this.pluginManager = pluginManager

        return this
    }

    /**
     * The whole request is handled on the IO dispatcher. The when has no else branch, so it
     * compiles only because these three types cover every HostBase.
     */
    override suspend fun sendProgressHardwareChangeRequest(
        host: HostBase
    ): HardwareChangeResult2 {
        return withContext(Dispatchers.IO) {
            when (host) {
                is SyviVikHost -> handleConfigurationRequest(host)
                is SyviVikHostAlias -> handleFinalizeMeterConfiguration(host)
                is MiuHardwareState -> handlePerformAssetOperation(host)
            }
        }
    }

    /**
     * Starts configuring a meter, picking the tool from the request type. The configuration
     * operation's own result is returned as the handler's result.
     */
    private suspend fun handleConfigurationRequest(
        request: SyviVikHost
    ): HardwareChangeResult2 {
        return when (request) {
            is ConfigureRFCTMeterRequest -> {
                // Exceptions from configureMeterWithRfct become RFCTError Unknown. The meter
                // lookup sits outside runCatching, so an unknown mid still throws.
                val meter = Route.getInstance().meterDao.getMeterById(request.mid)!!
                runCatching {
                    configurationOperations.configureMeterWithRfct(meter)
                }.getOrElse {
                    RFCTError(RfctError.Unknown)
                }
            }

            is ConfigureNorriviaMeterRequest -> {
                val meter = Route.getInstance().meterDao.getMeterById(request.mid)!!
                // A null form ends the request as completed, with no configuration and no final
                // read. This check runs before the read lookup, so a missing read does not throw
                // here.
                val form = request.form ?: return CompletedHardwareOperation(request.mid)
                val read = Route.getInstance().readDao.getRead(request.readId)!!

                // The lambda receives the id of the read saved during configuration, and runs the
                // final-read step with the request's own hardware-change type.
                configurationOperations.configureNorriviaMeter(
                    meter,
                    read,
                    form,
                    request.radioReadingJob
                ) { configuredReadId ->
                    // The saved read is looked up again by id; if it cannot be found, the
                    // final-read step is skipped.
                    val configuredRead = Route.getInstance().readDao.getRead(configuredReadId) ?: return@configureNorriviaMeter
                    // When the request carries no hardware change, or it has no garraLinType, the
                    // configuration still runs but the final-read step is skipped.
                    request.hardwareChange?.garraLinType?.let { type ->
                        hardwareAssetOperations.onFinalReadSuccess(
                            configuredRead,
                            type,
                            request.submittedNewMeterForm
                        )
                    }
                }
            }

            is ConfigureRadianMeterRequest -> {
                val meter = Route.getInstance().meterDao.getMeterById(request.mid)!!
                val read = Route.getInstance().readDao.getRead(request.readId)!!
                // In the Radian branch the read is looked up before the form check. A missing read
                // therefore throws even when the form is null.
                val form = request.form ?: return CompletedHardwareOperation(request.mid)

                configurationOperations.configureRadianMeter(
                    meter,
                    read,
                    form,
                    request.radioReadingJob
                ) { configuredReadId ->
                    // The saved read is looked up again by id; if it cannot be found, the
                    // final-read step is skipped.
                    val configuredRead = Route.getInstance().readDao.getRead(configuredReadId) ?: return@configureRadianMeter
                    request.hardwareChange?.garraLinType?.let { type ->
                        hardwareAssetOperations.onFinalReadSuccess(
                            configuredRead,
                            type,
                            request.submittedNewMeterForm
                        )
                    }
                }
            }

            is ConfigureWithNFC -> {
                // Reads the meter over radio, saves the read, and runs the final-read step. No
                // configuration call is made from this branch.
                val meterById = Route.getInstance().meterDao.getMeterById(request.mid)!!

                request.form
                val radioReadingJob = request.radioReadingJob

                val (read, _) = miuOperations.radioReadingModule.readMeterInternal(
                    meterById.mid,
                    radioReadingJob
                )
                // The pair's second value is not used. A null read ends with
                // WirelessProgressError, and nothing is saved.
                val readL = read ?: return WirelessProgressError(
                    ResourceUtils.getString(R.string.READING_ERROR_NO_USER_INFO_RETURNED_FROM_READER)
                )
                // saveReadAndUpdateRouteItem returns the stored read's id. The read is reloaded by
                // that id, so onFinalReadSuccess works on the stored copy.
                val readId = readL.saveReadAndUpdateRouteItem()
                val readQ = Route.getInstance().readDao.getRead(readId)

                val hardwareChange = request.hardwareChange

                val hwmt = hardwareChange?.garraLinType
                // The final-read step needs both a reloaded read and a hardware-change type.
                // Without either one the operation still completes.
                if (readQ != null && hwmt != null) {
                    hardwareAssetOperations.onFinalReadSuccess(
                        readQ,
                        hwmt,
                        request.submittedNewMeterForm
                    )
                }
                CompletedHardwareOperation(meterById.mid)
            }
        }
    }

    /**
     * Handles the step after the RFCT tool has run, either finishing its configuration or skipping
     * it and just reading the meter.
     */
    private suspend fun handleFinalizeMeterConfiguration(
        request: SyviVikHostAlias
    ): HardwareChangeResult2 {
        return when (request) {
            is FinalizeRfctConfiguration -> {
                // An empty or whitespace-only response returns NoResponseFromRfct before any meter
                // lookup or configuration call.
                if (request.performReadResponseString.isBlank()) {
                    return RFCTError(RfctError.NoResponseFromRfct)
                }

                val meter = Route.getInstance().meterDao.getMeterById(request.mid)!!
                runCatching {
                    if (request.performReadResponseString.isBlank()) {
                        throw IllegalArgumentException("Received no response from RFCT. Please make sure it is installed and the transponder is connected")
                    }
                    // The job supplier returns the request's existing job rather than a new one,
                    // unlike the notify methods. The saved-read callback runs the final-read step
                    // with the request's garraLinType.
                    configurationOperations.finalizeRfctConfiguration(
                        meter,
                        request.performReadResponseString,
                        radioReadingModule,
                        {
                            request.radioReadingJob
                        },
                        { readId ->
                            // A saved read that cannot be found again skips the final-read step.
                            Route.getInstance().readDao.getRead(readId)?.let { read ->
                                hardwareAssetOperations.onFinalReadSuccess(
                                    read,
                                    request.garraLinType,
                                    request.submittedNewMeterForm
                                )
                            }
                        }
                    )
                }.getOrElse {
                    // Any exception inside the runCatching, including one thrown by the callbacks,
                    // is logged and reported as RFCTError Unknown.
                    log.error("Error when finishing RFCT configuration: $it")
                    RFCTError(RfctError.Unknown)
                }
            }

            is SkipRfctConfiguration -> {
                // Skipping configuration still reads the meter over radio and saves the read, as
                // the NFC branch does.
                val meterById = Route.getInstance().meterDao.getMeterById(request.mid)!!

                val radioReadingJob = request.radioReadingJob

                val (read, _) = miuOperations.radioReadingModule.readMeterInternal(
                    meterById.mid,
                    radioReadingJob
                )
                // hmr starts as either a read error or completion after the final-read step. The
                // check below can still replace it.
                var hmr: HardwareChangeResult2 = if (read == null) {
                    WirelessProgressError(
                        ResourceUtils.getString(R.string.READING_ERROR_NO_USER_INFO_RETURNED_FROM_READER)
                    )
                } else {
                    val readId = read.saveReadAndUpdateRouteItem()
                    val readQ = Route.getInstance().readDao.getRead(readId)

                    if (readQ != null) {
                        HardwareAssetOperations.onFinalReadSuccess(
                            readQ,
                            request.garraLinType,
                            request.submittedNewMeterForm
                        )
                    }
                    CompletedHardwareOperation(meterById.mid)
                }

                // If the result's category is not Done, the skip is recorded on the meter and the
                // result becomes completion. A result leaving this branch is therefore Done or
                // CompletedHardwareOperation.
                if (hmr.hardwareChangeCategory != HardwareChangeStatus.HardwareChangeCategory.Done) {
                    HardwareAssetOperations.saveFinalReadSkipOnMeter(meterById)
                    hmr = CompletedHardwareOperation(meterById.mid)
                }
                hmr
            }
        }
    }

    /**
     * Applies a submitted hardware change. It validates the forms, creates or replaces the assets,
     * saves an optional signature, and then finishes according to the installed MIU's
     * presentation. Validation failures return before anything is written.
     */
    suspend fun handlePerformAssetOperation(request: MiuHardwareState): HardwareChangeResult2 {
        val submittedNewMeterForm = request.submittedNewMeterForm
        val submittedMiuForm = request.submittedMiuForm
        val hardwareChange = request.hardwareChange
        val validation = hardwareFormValidation.validate(hardwareChange, submittedNewMeterForm, submittedMiuForm)
        if (validation.hasFailures()) {
            return validation
        }

        // Exceptions from the asset operation are caught, and the casts to ReplacingMeter and
        // MiuOperation also sit inside runCatching. A hardwareChange of the wrong subtype
        // therefore becomes a ConfigurationError.
        val assetOperation = runCatching {
            when (hardwareChange.garraLinType) {
                GarraLinType.NewMeter ->
                    hardwareAssetOperations.createNewMeter(submittedMiuForm, submittedNewMeterForm)
                GarraLinType.ReplaceMeter ->
                    hardwareAssetOperations.replaceMeter(
                        hardwareChange as HardwareChange.ReplacingMeter,
                        request.submittedNewMeterForm,
                        submittedMiuForm
                    )
                GarraLinType.ReplaceMiu ->
                    hardwareAssetOperations.replaceMiu(
                        request.hardwareChange as HardwareChange.MiuOperation,
                        submittedMiuForm
                    )
                GarraLinType.Adhoc ->
                    hardwareAssetOperations.createAdhocMeter(submittedMiuForm, submittedNewMeterForm)
            }
        }
        if (assetOperation.isFailure) {
            // A null exception message becomes an empty error message. undoMeterChanges is not
            // called on this early return.
            return ConfigurationError(assetOperation.exceptionOrNull()?.message ?: "")
        }

        // RensaNor pairs the operation's result with the MIU form's rensaNorSection. Its
        // midMiuWasInstalledOn picks the meter used for the rest of the flow, and that meter must
        // exist.
        val miuInstallation = RensaNor(assetOperation.getOrThrow(), submittedMiuForm.rensaNorSection)
        val meter = Route.getInstance().meterDao.getMeterById(miuInstallation.midMiuWasInstalledOn)!!

        // Store the signature as a photo and link it to the meter; failures are ignored
        if (submittedNewMeterForm.signature != null) {
            // A null photo category becomes -1 only for choosing the file. The PhotoEntity below
            // keeps the null category.
            val photoFile = meter.getPhotoFile(false, submittedNewMeterForm.signaturePhotoCategoryId ?: -1)
            runCatching {
                FileOutputStream(photoFile).use { stream ->
                    submittedNewMeterForm.signature!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                val photoDao = Route.getInstance().photoDao
                val mid = meter.mid
                val networkCode: String = Route.getInstance().networkCode
                // Only replacement meters record the mid they replace. All other meters store 0.
                val replacesMid = if (meter.isMeterReplacement) meter.replacesMid else 0
                val path = Uri.fromFile(photoFile).path ?: ""
                // addPhoto's return value is kept on the meter as replacedWithSignature, and
                // saveToDb then persists it.
                meter.replacedWithSignature = photoDao.addPhoto(
                    PhotoEntity(
                        phototime = DateTime.now(),
                        mid = mid,
                        filename = path,
                        category = submittedNewMeterForm.signaturePhotoCategoryId,
                        networkCode = networkCode,
                        replacesMid = replacesMid
                    )
                )
                meter.saveToDb()
            }
        }

        val radioReadingJob = request.radioReadingJob
        // connectOrReadMiu uses this flag to choose between connecting for RFCT configuration and
        // just reading. It is also passed to continueRadianMiuOperation.
        val isNotAdhoc = hardwareChange.garraLinType != GarraLinType.Adhoc

        // The MIU presentation decides how the install finishes: an eyeball read, Radian
        // continuation, a Norrivia read followed by configuration, connect-or-read, a plain radio
        // read via completeWithRead, or immediate completion.
        val result: HardwareChangeResult2 = when (miuInstallation.miuType.miuPresentation) {
            MiuPresentation.EyeballNoMiu ->
                miuOperations.saveEyeballReading(
                    meter,
                    submittedMiuForm,
                    hardwareChange,
                    submittedNewMeterForm,
                    miuInstallation
                )

            // The trailing lambda runs the final-read step for whatever read id
            // continueRadianMiuOperation reports.
            MiuPresentation.ItronYearSerial ->
                miuOperations.continueRadianMiuOperation(
                    meter,
                    miuInstallation,
                    submittedMiuForm,
                    radioReadingJob,
                    isNotAdhoc
                ) { readId ->
                    // A saved read that cannot be found again skips the final-read step.
                    Route.getInstance().readDao.getRead(readId)?.let { read ->
                        hardwareAssetOperations.onFinalReadSuccess(
                            read,
                            hardwareChange.garraLinType,
                            submittedNewMeterForm
                        )
                    }
                }

            MiuPresentation.NorriviaWaveflow528Miu -> {
                val readResult = miuOperations.radioReadingModule.readMeterInternal(
                    miuInstallation.midMiuWasInstalledOn,
                    radioReadingJob
                )
                val first = readResult.first
                if (first == null) {
                    WirelessProgressError(
                        ResourceUtils.getString(R.string.READING_ERROR_NO_USER_INFO_RETURNED_FROM_READER)
                    )
                } else {
                    val readId = first.saveReadAndUpdateRouteItem()
                    val read = Route.getInstance().readDao.getRead(readId)
                    if (read != null) {
                        hardwareAssetOperations.onFinalReadSuccess(
                            read,
                            hardwareChange.garraLinType,
                            submittedNewMeterForm
                        )
                    }
                    // The read from this MIU must carry an NorriviaExtendedRead; a null or other
                    // extended read throws here, outside any runCatching. The final-read step has
                    // already run, and the read's settings and index seed the Norrivia configuration
                    // step returned next.
                    val extendedRead = first.extendedRead as NorriviaExtendedRead
                    // The configuration step is seeded with the index of the read just taken, not
                    // a value from the form.
                    val index = BigDecimal.valueOf(first.indexL)
                    val burstDetectionEnabled = extendedRead.isBurstDetectionEnabled
                    val leakageDetectionEnabled = extendedRead.isLeakageDetectionEnabled
                    val tamperDetectionEnabled = extendedRead.isTamperDetectionEnabled
                    val magneticDetectionEnabled = extendedRead.isMagneticDetectionEnabled
                    val loggingPeriod = extendedRead.loggingPeriod
                    val pulseWeight = extendedRead.pulseWeight
                    // The arguments go in this order: mid, read id, the four detection flags,
                    // logging period, pulse weight, then the index.
                    ConfiguringNorriviaMeter(
                        miuInstallation.midMiuWasInstalledOn,
                        readId,
                        burstDetectionEnabled,
                        leakageDetectionEnabled,
                        tamperDetectionEnabled,
                        magneticDetectionEnabled,
                        loggingPeriod,
                        pulseWeight,
                        index
                    )
                }
            }

            MiuPresentation.HomeriderIotCyble ->
                miuOperations.connectOrReadMiu(
                    meter,
                    radioReadingJob,
                    isNotAdhoc,
                    hardwareChange,
                    submittedNewMeterForm
                )

            MiuPresentation.WMBusIntegerMiu ->
                completeWithRead(
                    miuOperations.radioReadingModule.readMeterInternal(
                        miuInstallation.midMiuWasInstalledOn,
                        radioReadingJob
                    ),
                    hardwareChange,
                    submittedNewMeterForm,
                    miuInstallation.midMiuWasInstalledOn
                )

            // Cyble5 takes the eyeball path whenever requestEyeballIndex is set, without checking
            // the entered index as IntelisV2 does.
            MiuPresentation.Cyble5IntegerMiu ->
                if (submittedMiuForm.requestEyeballIndex) {
                    miuOperations.saveEyeballReading(
                        meter,
                        submittedMiuForm,
                        hardwareChange,
                        submittedNewMeterForm,
                        miuInstallation
                    )
                } else {
                    miuOperations.connectOrReadMiu(
                        meter,
                        radioReadingJob,
                        isNotAdhoc,
                        hardwareChange,
                        submittedNewMeterForm
                    )
                }

            MiuPresentation.ItronMobileRadioIntegerMiu ->
                completeWithRead(
                    miuOperations.radioReadingModule.readMeterInternal(
                        miuInstallation.midMiuWasInstalledOn,
                        radioReadingJob
                    ),
                    hardwareChange,
                    submittedNewMeterForm,
                    miuInstallation.midMiuWasInstalledOn
                )

            MiuPresentation.BridetraAlphanumericMiu ->
                completeWithRead(
                    miuOperations.radioReadingModule.readMeterInternal(
                        miuInstallation.midMiuWasInstalledOn,
                        radioReadingJob
                    ),
                    hardwareChange,
                    submittedNewMeterForm,
                    miuInstallation.midMiuWasInstalledOn
                )

            MiuPresentation.IntelisV2 -> {
                val operations = miuOperations
                // IntelisV2 needs both a non-blank manual index and requestEyeballIndex for the
                // eyeball path. For example, a request with an empty index falls back to a radio
                // read.
                if (!submittedMiuForm.manuallyEnteredIndex.isBlank() && submittedMiuForm.requestEyeballIndex) {
                    operations.saveEyeballReading(
                        meter,
                        submittedMiuForm,
                        hardwareChange,
                        submittedNewMeterForm,
                        miuInstallation
                    )
                } else {
                    completeWithRead(
                        operations.radioReadingModule.readMeterInternal(
                            miuInstallation.midMiuWasInstalledOn,
                            radioReadingJob
                        ),
                        hardwareChange,
                        submittedNewMeterForm,
                        miuInstallation.midMiuWasInstalledOn
                    )
                }
            }

            // FixedNetwork completes at once, with no read and no final-read step.
            MiuPresentation.FixedNetwork ->
                miuOperations.run {
                    CompletedHardwareOperation(miuInstallation.midMiuWasInstalledOn)
                }

            MiuPresentation.Arad ->
                completeWithRead(
                    miuOperations.radioReadingModule.readMeterInternal(
                        miuInstallation.midMiuWasInstalledOn,
                        radioReadingJob
                    ),
                    hardwareChange,
                    submittedNewMeterForm,
                    miuInstallation.midMiuWasInstalledOn
                )
        }

        // Only results from the MIU branch reach this rollback, because validation and asset
        // failures returned earlier. An exception thrown inside a branch also skips it.
        if (result.hardwareChangeCategory.isError) {
            hardwareAssetOperations.undoMeterChanges(meter.mid, hardwareChange)
        }
        return result
    }

    // Saves the manually entered index as a manual read of the meter
    private fun MiuOperations.saveEyeballReading(
        meter: Meter,
        submittedMiuForm: SubmittedMiuForm,
        hardwareChange: HardwareChange,
        submittedNewMeterForm: SubmittedNewMeterForm,
        miuInstallation: RensaNor
    ): HardwareChangeResult2 {
        val builder = ReadBuilder.newReadForMeter(meter)
        builder.read.setReadType(ReadType.Manual)
        // Text that does not parse as a number gives null, which is passed to IndexUtils.getIndex
        // as it is. For example, "12a" passes null.
        builder.read.setIndexL(IndexUtils.getIndex(submittedMiuForm.manuallyEnteredIndex.toBigDecimalOrNull()))
        val readId = builder.read.saveReadAndUpdateRouteItem()
        val read = Route.getInstance().readDao.getRead(readId)
        if (read != null) {
            hardwareAssetOperations.onFinalReadSuccess(
                read,
                hardwareChange.garraLinType,
                submittedNewMeterForm
            )
        }
        // The completion mid equals meter.mid, because meter was looked up by
        // midMiuWasInstalledOn.
        return CompletedHardwareOperation(miuInstallation.midMiuWasInstalledOn)
    }

    // Outside adhoc reads the MIU is only connected for configuration, otherwise it is read
    private suspend fun MiuOperations.connectOrReadMiu(
        meter: Meter,
        radioReadingJob: RadioReadingJob,
        isNotAdhoc: Boolean,
        hardwareChange: HardwareChange,
        submittedNewMeterForm: SubmittedNewMeterForm
    ): HardwareChangeResult2 {
        if (isNotAdhoc) {
            // A successful connection hands off to RFCT configuration. Nothing is read or saved on
            // this path, and the final-read step comes later through the RFCT handlers.
            return if (this.radioReadingModule.ensureBluetoothIsConnected(meter.mid, radioReadingJob)) {
                ConfiguringWithRfct(meter.mid)
            } else {
                WirelessProgressError(
                    ResourceUtils.getString(R.string.READING_ERROR_NO_USER_INFO_RETURNED_FROM_READER)
                )
            }
        }
        // Ad hoc installs skip configuration and go straight to a read of the meter.
        return completeWithRead(
            this.radioReadingModule.readMeterInternal(meter.mid, radioReadingJob),
            hardwareChange,
            submittedNewMeterForm,
            meter.mid
        )
    }

    // Saves the read taken from the MIU and completes the hardware operation
    private fun completeWithRead(
        readResult: Pair<Read?, *>,
        hardwareChange: HardwareChange,
        submittedNewMeterForm: SubmittedNewMeterForm,
        mid: Int
    ): HardwareChangeResult2 {
        // The pair's second value is ignored. A null read returns WirelessProgressError before
        // anything is saved.
        val first = readResult.first ?: return WirelessProgressError(
            ResourceUtils.getString(R.string.READING_ERROR_NO_USER_INFO_RETURNED_FROM_READER)
        )
        val readId = first.saveReadAndUpdateRouteItem()
        val read = Route.getInstance().readDao.getRead(readId)
        if (read != null) {
            hardwareAssetOperations.onFinalReadSuccess(
                read,
                hardwareChange.garraLinType,
                submittedNewMeterForm
            )
        }
        // Completion is reported even when the saved read cannot be reloaded and the final-read
        // step was skipped.
        return CompletedHardwareOperation(mid)
    }

    /**
     * Each of these fields is set only by provideGarraLinRepo.
     */
    lateinit var selnoTecManager: ISelnoTecManager
    /**
     * Every radio read in this class, along with the Bluetooth check, goes through this object's
     * radioReadingModule.
     */
    lateinit var miuOperations: MiuOperations
    /**
     * Built around the injected ISelnoTecManager, and used for every configure and finalise call.
     */
    lateinit var configurationOperations: ConfigurationOperations
    /**
     * Holds the HardwareAssetOperations object itself.
     */
    lateinit var hardwareAssetOperations: HardwareAssetOperations
    /**
     * Passed to the finalise methods of configurationOperations, while reads go through
     * miuOperations instead.
     */
    lateinit var radioReadingModule: RadioReadingModule
    /**
     * Built with the application context, and used to validate forms before any asset operation.
     */
    lateinit var hardwareFormValidation: HardwareFormValidation
    lateinit var pluginManager: SyviVikCallbacks
}
