/*
 * Loads one hardware change chosen by saved navigation args, wraps it in a hoisted GarraLinState
 * and exposes it to Compose together with a flag for whether NFC is available. The screen state is
 * the same object as its ConfigurationDispatcher, and it is published only once load finishes.
 * Each configuration step from HardwareConfigurationCoordinator builds a request object and sends
 * it through the gateway's sendProgressHardwareChangeRequest inside withReadingHardware, which
 * runs it as a blocking HardwareChange operation on readingCoordinator. canShowNFC reads the mid
 * from the published state, so it needs load to have finished first.
 */
package com.norvezo.syvivik.viewmodel.configuration

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSettingsService
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.domain.wirelessreading.radioErrorToMessage
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.garralin.MiuHardwareState
import app.garralin.FinalizeRfctConfiguration
import app.garralin.ConfigureNorriviaMeterRequest
import app.garralin.HardwareChangeGateway
import app.garralin.HardwareChange
import app.garralin.ConfigureRadianMeterRequest
import app.garralin.ConfigureWithNFC
import app.garralin.ConfigureRFCTMeterRequest
import app.garralin.SkipRfctConfiguration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GarraLinViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val garraLinRepo: HardwareChangeGateway,
    private val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    private val routeSettingsService: IRouteSettingsService,
    @ApplicationContext private val applicationContext: Context,
    override val readingCoordinator: TorteTixCoordinator,
    val log: ILog,
) : HardwareConfigurationCoordinator, ViewModel() {

    /**
     * Stays null until load publishes a state, and stays null for good if args are missing or
     * loading throws; both halves of the pair hold the same object.
     */
    private val garraLinState = MutableStateFlow<Pair<GarraLinState, ConfigurationDispatcher>?>(null)
    /**
     * Starts false and changes only when a canShowNFC coroutine finishes, so the composable sees
     * the real value after a delay.
     */
    private val isNfcVisible = MutableStateFlow<Boolean>(false)

    init {
        // Loading starts as soon as the ViewModel is built, so the args must already be in
        // savedStateHandle at that point.
        load()
    }

    /**
     * Needs a published state: if garraLinState is still null, the non-null assertion throws
     * inside the launched coroutine and isNfcVisible keeps its old value.
     */
    override fun canShowNFC() {
        viewModelScope.launch {
            isNfcVisible.value = garraLinRepo.isNfcInstalled(garraLinState.value?.first?.mid!!)
        }
    }

    /**
     * Emits null until load publishes, then the single hoisted pair; callers must handle the null
     * case.
     */
    @Composable
    fun collectGarraLinState(): State<Pair<GarraLinState, ConfigurationDispatcher>?> =
        garraLinState.collectAsState()

    @Composable
    fun collectNFCVisibilityState(): State<Boolean> =
        isNfcVisible.collectAsState()

    /**
     * Completes NFC setup with the same FinalizeRfctConfiguration request as the RFCT path,
     * passing the barcode as performReadResponseString.
     */
    override suspend fun completedNFCConfiguration(
        mid: Int,
        job: RadioReadingJob,
        barcode: String,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2 {
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(
                FinalizeRfctConfiguration(
                    mid = mid,
                    performReadResponseString = barcode,
                    radioReadingJob = job,
                    garraLinType = hardwareChange.garraLinType,
                    submittedNewMeterForm = newMeterForm,
                )
            )
        }
    }

    /**
     * Sends the RFCT read data as performReadResponseString; only the garraLinType is taken from
     * hardwareChange.
     */
    override suspend fun completedRfctConfiguration(
        mid: Int,
        job: RadioReadingJob,
        rfctData: String,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2 {
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(
                FinalizeRfctConfiguration(
                    mid = mid,
                    performReadResponseString = rfctData,
                    radioReadingJob = job,
                    garraLinType = hardwareChange.garraLinType,
                    submittedNewMeterForm = newMeterForm,
                )
            )
        }
    }

    /**
     * The request is built before withReadingHardware, so only the gateway send runs inside the
     * blocking operation; a null configuration is passed through unchanged.
     */
    override suspend fun configureNorriviaMeter(
        mid: Int,
        hardwareChange: HardwareChange,
        configuration: NorriviaConfigurationForm?,
        job: RadioReadingJob,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int,
    ): HardwareChangeResult2 {
        val progressHardwareChangeRequest = ConfigureNorriviaMeterRequest(
            mid,
            originalCommsReadId,
            job,
            newMeterForm,
            configuration,
            hardwareChange,
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureItronMeter(
        mid: Int,
        hardwareChange: HardwareChange,
        configuration: RadianConfigurationForm?,
        job: RadioReadingJob,
        originalCommsReadId: Int,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2 {
        // The arguments are positional, and their order differs from the Norrivia request
        // (configuration comes before hardwareChange, and newMeterForm comes last), so it must
        // match ConfigureRadianMeterRequest's parameter order.
        val progressHardwareChangeRequest = ConfigureRadianMeterRequest(
            mid,
            originalCommsReadId,
            job,
            configuration,
            hardwareChange,
            newMeterForm,
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureWithNFC(
        mid: Int,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int?,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2 {
        // The second constructor position is filled with null rather than originalCommsReadId.
        val progressHardwareChangeRequest = ConfigureWithNFC(
            mid,
            null,
            hardwareChange,
            job,
            newMeterForm
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureWithRFCT(
        mid: Int,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int?,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2 {
        // Built the same way as the NFC request, with the same positional order and null in the
        // second position.
        val request = ConfigureRFCTMeterRequest(
            mid,
            null,
            hardwareChange,
            job,
            newMeterForm,
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(request)
        }
    }

    fun load() {
        viewModelScope.launch {
            // Without navigation args, nothing loads and garraLinState stays null, so
            // the screen never gets a state.
            val args = savedStateHandle.get<GarraLinArgs>("hardware-management-args") ?: return@launch

            // A child coroutine, so the debug log runs alongside the gateway load and never delays
            // it.
            launch { loadArgs(args) }

            val result =
            when (args.type) {
                GarraLinType.NewMeter -> garraLinRepo.loadNewMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.AddNewMeter)

                GarraLinType.ReplaceMeter -> garraLinRepo.loadReplaceMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.ReplaceMeter)

                GarraLinType.ReplaceMiu -> garraLinRepo.loadReplacingMiuHardwareChange(args.parameters as GarraLinArgs.Parameters.ReplaceMiu)

                GarraLinType.Adhoc -> garraLinRepo.loadAdhocMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.AdhocRead)

            }

            // The in-app camera setting is read once here, so a later change only takes effect on
            // the next load. viewModelScope ties the hoisted state's work to this ViewModel's
            // lifetime.
            val state = GarraLinState.hoist(
                viewModelScope,
                result,
                this@GarraLinViewModel,
                garraLinRepo,
                applicationContext,
                routeSettingsService.useInAppCameraActivity(),
                photoCaptureSessionCoordinator,
                log,
            )
            // The hoisted state object is published as both the screen state and the
            // ConfigurationDispatcher, so the screen and its configuration actions share one
            // instance.
            garraLinState.value = Pair(state, state)
        }
    }

    // Logs which hardware change the navigation args ask for; nothing waits on it.
    private fun loadArgs(args: GarraLinArgs) {
        log.debug("Hardware management args: ${args.type} ${args.parameters}")
    }

    override suspend fun saveAssetAttributeForm(
        mid: Int?,
        newMeterForm: SubmittedNewMeterForm,
        rensaNorSection: SubmittedMiuForm,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2 {
        // Wraps the hardware change, MIU form, job and new meter form into one request; mid is not
        // part of it.
        val assetOperation = MiuHardwareState(
            hardwareChange,
            rensaNorSection,
            job,
            newMeterForm,
        )
        return withReadingHardware(job) { garraLinRepo.sendProgressHardwareChangeRequest(assetOperation) }
    }

    override suspend fun skippedRFCTConfiguration(
        mid: Int,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2 {
        return withReadingHardware(job) {
            // mid and radioReadingJob are named, and the last two arguments bind by position, so
            // they must stay third and fourth.
            garraLinRepo.sendProgressHardwareChangeRequest(
                SkipRfctConfiguration(
                    mid = mid,
                    radioReadingJob = job,
                    hardwareChange.garraLinType,
                    newMeterForm
                )
            )
        }
    }

    // Runs the block as a blocking hardware-change operation, reporting radio progress on the job
    // and turning radio errors into an error state.
    private suspend fun withReadingHardware(
        job: RadioReadingJob,
        block: suspend () -> HardwareChangeResult2,
    ): HardwareChangeResult2 {

        // Returns the block's result on success. If the operation reports a RadioError, the result
        // comes from onError, so callers get a WirelessProgressError as their
        // HardwareChangeResult2 and no exception.
        return readingCoordinator.runOperation(
            operationType = BlockingOperationType.HardwareChange,
            onProgress = { error: RadioError? ->
                job.notifyProgress(
                    if (error != null) {
                        // Example: a non-null error becomes a Progress event whose text is the
                        // localized message from radioErrorToMessage.
                        RadioProgressEvent.Progress(radioErrorToMessage(applicationContext, error))
                    } else {
                        // A null error means no radio fault to show, so the job is told background
                        // processes are being cleared.
                        RadioProgressEvent.ClearingBackgroundProcesses
                    }
                )
            },
            onError = { error: RadioError ->
                WirelessProgressError(radioErrorToMessage(applicationContext, error))
            },
            block = block,
        )
    }
}
