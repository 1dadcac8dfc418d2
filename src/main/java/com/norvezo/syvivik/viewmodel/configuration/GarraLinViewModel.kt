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
import com.norvezo.syvivik.state.garralin.AssetAttributeForm
import com.norvezo.syvivik.state.garralin.GarraLinScreenState
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.state.garralin.NewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.NfcMeterSelection
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.RfctMeterSelection
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hardwarechange.AssetAttributeChangeRequest
import hardwarechange.CompletedChangeRequest
import hardwarechange.NorriviaMeterChangeRequest
import app.garralin.HardwareChangeGateway
import hardwarechange.HardwareChangeResult
import hardwarechange.ItronMeterChangeRequest
import hardwarechange.NfcMeterChangeRequest
import hardwarechange.RfctMeterChangeRequest
import hardwarechange.SkippedRfctChangeRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model for the hardware management screen. It loads the change named by the saved navigation
 * args and sends each configuration step to the repository as a blocking hardware-change
 * operation.
 */
@HiltViewModel
class GarraLinViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val garraLinRepo: HardwareChangeGateway,
    private val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    private val routeSettingsService: IRouteSettingsService,
    @ApplicationContext private val applicationContext: Context,
    override val readingCoordinator: TorteTixCoordinator,
    val log: ILog,
) : ReadingConfigurationCoordinator, ViewModel() {

    /**
     * Null until load has finished. The pair holds the screen state and the view model that
     * handles its configuration steps.
     */
    private val garraLinState = MutableStateFlow<Pair<GarraLinScreenState, ConfigurationDispatcher>?>(null)
    /**
     * False until canShowNFC has asked the repository. It is never reset to false here.
     */
    private val isNfcVisible = MutableStateFlow<Boolean>(false)

    init {
        // Loading starts when the view model is created, so the screen first collects null until
        // the state arrives.
        load()
    }

    override fun canShowNFC() {
        viewModelScope.launch {
            // Needs load to have published a state first. Before that the mid is null and the
            // non-null assertion throws inside this coroutine, leaving isNfcVisible unchanged.
            isNfcVisible.value = garraLinRepo.isNfcInstalled(garraLinState.value?.first?.mid!!)
        }
    }

    @Composable
    fun collectGarraLinState(): State<Pair<GarraLinScreenState, ConfigurationDispatcher>?> =
        garraLinState.collectAsState()

    @Composable
    fun collectNFCVisibilityState(): State<Boolean> =
        isNfcVisible.collectAsState()

    override suspend fun completedNFCConfiguration(
        targetMid: Int,
        job: RadioReadingJob,
        responseString: String,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        // Builds the same CompletedChangeRequest as completedRfctConfiguration. Both are sent as
        // one blocking hardware-change operation, with progress reported on the job.
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(
                CompletedChangeRequest(
                    mid = targetMid,
                    scanSerialNumber = responseString,
                    job = job,
                    garraLinType = hardwareChange.garraLinType,
                    submittedNewMeterForm = submittedNewMeterForm,
                )
            )
        }
    }

    override suspend fun completedRfctConfiguration(
        targetMid: Int,
        job: RadioReadingJob,
        responseString: String,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(
                CompletedChangeRequest(
                    mid = targetMid,
                    scanSerialNumber = responseString,
                    job = job,
                    garraLinType = hardwareChange.garraLinType,
                    submittedNewMeterForm = submittedNewMeterForm,
                )
            )
        }
    }

    override suspend fun configureNorriviaMeter(
        targetMid: Int,
        index: Int,
        norriviaForm: NorriviaConfigurationForm,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm,
    ): ConfigurationResult {
        val progressHardwareChangeRequest = NorriviaMeterChangeRequest(
            targetMid,
            index,
            job,
            submittedNewMeterForm,
            norriviaForm,
            hardwareChange,
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureItronMeter(
        targetMid: Int,
        index: Int,
        radianForm: RadianConfigurationForm,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        val progressHardwareChangeRequest = ItronMeterChangeRequest(
            targetMid,
            index,
            job,
            radianForm,
            hardwareChange,
            submittedNewMeterForm,
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureWithNFC(
        targetMid: Int,
        nfcSelection: NfcMeterSelection,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        val progressHardwareChangeRequest = NfcMeterChangeRequest(
            targetMid,
            nfcSelection,
            hardwareChange,
            job,
            submittedNewMeterForm
        )
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(progressHardwareChangeRequest)
        }
    }

    override suspend fun configureWithRFCT(
        targetMid: Int,
        rfctSelection: RfctMeterSelection,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        val request = RfctMeterChangeRequest(
            targetMid,
            rfctSelection,
            hardwareChange,
            job,
            submittedNewMeterForm,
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

            // Runs as a separate child coroutine that is not awaited. It may finish before or
            // after the repository load below, so nothing here can rely on its order.
            launch { loadArgs(args) }

            val result =
            when (args.type) {
                // Each type expects its matching Parameters subtype. A mismatched pair fails the
                // cast with ClassCastException, and no state is published.
                GarraLinType.NewMeter -> garraLinRepo.loadNewMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.AddNewMeter)

                GarraLinType.ReplaceMeter -> garraLinRepo.loadReplaceMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.ReplaceMeter)

                GarraLinType.ReplaceMiu -> garraLinRepo.loadReplacingMiuHardwareChange(args.parameters as GarraLinArgs.Parameters.ReplaceMiu)

                GarraLinType.Adhoc -> garraLinRepo.loadAdhocMeterHardwareChange(args.parameters as GarraLinArgs.Parameters.AdhocRead)

            }

            // Hoisted into viewModelScope so any work it starts is cancelled when this view model
            // is cleared. The camera setting is read once here, so later changes are not picked up
            // by this state.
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

    override suspend fun saveAssetAttributeForm(
        mid: Int?,
        submittedNewMeterForm: NewMeterForm,
        assetForm: AssetAttributeForm,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult
    ): ConfigurationResult {
        val assetOperation = AssetAttributeChangeRequest(
            hardwareChange,
            assetForm,
            job,
            submittedNewMeterForm,
        )
        return withReadingHardware(job) { garraLinRepo.sendProgressHardwareChangeRequest(assetOperation) }
    }

    override suspend fun skippedRFCTConfiguration(
        targetMid: Int,
        job: RadioReadingJob,
        hardwareChange: HardwareChangeResult,
        submittedNewMeterForm: NewMeterForm
    ): ConfigurationResult {
        // Only the mid, job, change type and form are sent. The rest of hardwareChange is not
        // passed on.
        return withReadingHardware(job) {
            garraLinRepo.sendProgressHardwareChangeRequest(
                SkippedRfctChangeRequest(
                    mid = targetMid,
                    job = job,
                    hardwareChange.garraLinType,
                    submittedNewMeterForm
                )
            )
        }
    }

    // Runs the block as a blocking hardware-change operation, reporting radio progress on the job
    // and turning radio errors into an error state.
    private suspend fun withReadingHardware(
        job: RadioReadingJob,
        block: suspend () -> ConfigurationResult,
    ): ConfigurationResult {

        return readingCoordinator.runOperation(
            operationType = BlockingOperationType.HardwareChange,
            onProgress = { error: RadioError? ->
                job.notifyProgress(
                    if (error != null) {
                        RadioProgressEvent.Progress(radioErrorToMessage(applicationContext, error))
                    } else {
                        RadioProgressEvent.ClearingBackgroundProcesses
                    }
                )
            },
            onError = { error: RadioError ->
                ErrorMessageState(radioErrorToMessage(applicationContext, error))
            },
            block = block,
        )
    }
}
