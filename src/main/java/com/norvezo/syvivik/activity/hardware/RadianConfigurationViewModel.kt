/*
 * Drives configuration of one radio meter, whose mid, serial and index come from the saved "input"
 * argument. On creation it loads configuration profiles into radianConfigurationState.
 * Configuration requests from that state go through singleActionFlow to one collector, which calls
 * runConfiguration. runConfiguration runs the repository's configure call under
 * readingCoordinator, with progress reported through a radio reading job. It then either raises
 * the success flags after a short wait or records the failure and an error message.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.radioErrorToMessage
import com.norvezo.syvivik.state.RadioReadingState
import com.norvezo.syvivik.state.RadioReadingUiState
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.garralin.HardwareChangeGateway
import resources.asStringRes
import strings.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@HiltViewModel
class RadianConfigurationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val context: Context,
    private val garraLinRepo: HardwareChangeGateway,
    private val readingCoordinator: TorteTixCoordinator
) : ViewModel() {

    val input: RadianConfigurationContract.Input? = savedStateHandle["input"]
    private val singleActionFlow = SingleActionFlow<Unit>()
    /**
     * A missing input gives mid -1, and the init block then does nothing: no profiles load and
     * requests are never collected.
     */
    val mid: Int = input?.mid ?: -1
    val serial: String = input?.serial ?: ""
    val index: String = input?.index ?: ""

    private val radioReadingState = RadioReadingState.hoistWithoutHistory()
    val radioReadingUiState: RadioReadingUiState = radioReadingState

    val successfulConfiguration = MutableStateFlow<Boolean?>(null)
    private val isReading = AtomicBoolean(false)

    val radianConfigurationState = RadianConfigurationState.hoist(
        canSkipConfiguration = false,
        onRequestSkipConfiguration = {},
        onConfigurationTypeChanged = {
            if (!isReading.get())
                successfulConfiguration.value = false
        },
        onRequestConfiguration = { _, _ ->
            requestConfiguration()
        },
    )

    init {
        if (mid > 0) {
            viewModelScope.launch {
                val profiles = garraLinRepo.loadConfigurationProfilesForMeter(mid).toImmutableList()
                radianConfigurationState.availableConfigurationProfiles.value = profiles
                if (profiles.isNotEmpty()) {
                    // The first loaded profile is preselected; with an empty list the selection is
                    // left untouched.
                    radianConfigurationState.selectedConfigurationProfile.value = profiles.first()
                }
                radianConfigurationState.meterSerial.value = serial
                radianConfigurationState.index.value = index
            }
            viewModelScope.launch {
                radioReadingState.lastSuccessfulRead.collect { form ->
                }
            }
            // Configuration requests are serialized through isReading, so repeated
            // requests can't spawn parallel radio sessions.
            viewModelScope.launch {
                singleActionFlow.collect {
                    // coroutineScope makes the collector wait for runConfiguration and anything it
                    // launches, including the Main-dispatcher success update, before taking the
                    // next emission.
                    coroutineScope {
                        runConfiguration()
                    }
                }
            }
        }
    }

    private fun requestConfiguration() {
        singleActionFlow.tryEmit(Unit)
    }

    private suspend fun CoroutineScope.runConfiguration() {
        // A request arriving while isReading is true returns at once without starting a second
        // session.
        if (!isReading.compareAndSet(false, true)) return

        val readingResult = try {
            // The job lives in viewModelScope and is shared by the progress callback and the
            // repository call, so both report to radioReadingState.
            val job = radioReadingState.newJob(viewModelScope)
            readingCoordinator.runOperation(
                operationType = BlockingOperationType.MeterConfiguration,
                onProgress = { error ->
                    job.notifyProgress(
                        if (error != null) RadioProgressEvent.Progress(radioErrorToMessage(context, error))
                        else RadioProgressEvent.ClearingBackgroundProcesses

                    )
                },
                onError = { error ->
                    Result.failure(IllegalStateException(radioErrorToMessage(context, error)))
                }
            ) {
                garraLinRepo.configureRadianMeterAfterRead(
                    mid,
                    job,
                    radianConfigurationState.toHardwareConfigurationForm()
                )
            }
        } finally {
            // Cleared in finally so an exception from the coordinator or repository does not leave
            // later requests blocked.
            isReading.set(false)
        }

        if (readingResult.isSuccess) {
            // Success is published 800 ms after the run ends, and on Main, to both the state's
            // flag and this ViewModel's flag.
            delay(800)
            launch(Dispatchers.Main) {
                radianConfigurationState.successfulConfiguration.value = true
                successfulConfiguration.value = true
            }
        }
        else {
            radianConfigurationState.failedConfiguration.value = true
            // Falls back to the error_config string when the result carries no exception or that
            // exception has no localized message.
            errorState.setError(readingResult.exceptionOrNull()?.localizedMessage ?: R.string.error_config.asStringRes(context))
        }
    }

    val errorState = ErrorState()


    fun closeRadioReading() {
        radioReadingState.closeActiveJob()
    }
}
