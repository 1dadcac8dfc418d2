/*
 * Runs a meter tamper reset on screen input. The user types a corrected index, picks whether to
 * reset history and, where the input requires it, adds photos. performConfiguration checks these
 * values and sends a ResetTamperParameters through configEvent to the loop started in init. That
 * loop runs one request at a time through the coordinator on the IO dispatcher and publishes
 * completed reads in lorsaRelResult. Photo capture is asked for by emitting on resetTamperEffects,
 * and savePhoto stores a reviewed photo and appends it to images.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.IRouteSettingsService
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.IRadioReadingService
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.domain.wirelessreading.ResetTamperParameters
import com.norvezo.domain.wirelessreading.radioErrorToMessage
import com.norvezo.syvivik.state.RadioReadingState
import com.norvezo.syvivik.state.RadioReadingUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import app.garralin.PhotoRepository
import resources.R
import resources.asStringRes

@HiltViewModel
class LorsaRelViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    private val radioReadingService: IRadioReadingService,
    private val readingCoordinator: TorteTixCoordinator,
    private val readingPhotoRepo: PhotoRepository,
    private val routeSettingsService: IRouteSettingsService,
) : ViewModel() {
    /**
     * The saved state must hold an entry under "input", or the !! throws while the view model is
     * built.
     */
    private val input = savedStateHandle.get<LorsaRelActivityContract.Input>("input")!!
    private val radioReadingState = RadioReadingState.hoistWithoutHistory()

    /**
     * Exposes the same state object through its UI type, so screens see the progress of each job
     * created from radioReadingState.
     */
    val radioReadingUiState: RadioReadingUiState = radioReadingState

    /**
     * Stays null until the first reset that ends in a completed read.
     */
    val lorsaRelResult = MutableStateFlow<RadioOperationResult.ReadCompleted?>(null)

    val images = mutableStateOf(persistentListOf<ILocalImage>())

    val mid = input.mid
    val tamperIndex = input.tamperIndex

    val useInAppCamera = routeSettingsService.useInAppCameraActivity()

    val correctedIndexError = mutableStateOf("")
    val tamperPhotoError = mutableStateOf("")

    fun closeRadioReading(){
        radioReadingState.closeActiveJob()
    }

    fun launchTakeAndReviewPhoto(){
        viewModelScope.launch {
            // tryEmit does not suspend; it returns false and the request is lost only if the
            // one-slot buffer is already full.
            resetTamperEffects.tryEmit(ResetTamperEffects.AddPhoto)
        }
    }

    /**
     * Each option's id equals its position in the list, which updateResetHistorySelection relies
     * on when it indexes by id.
     */
    val resetHistoryOptions = listOf(
        IdNamePairDto(0, R.string.dont_reset_history.asStringRes(context)),
        IdNamePairDto(1, R.string.reset_history.asStringRes(context)))

    val resetHistorySelection = mutableStateOf(resetHistoryOptions[0])

    fun updateResetHistorySelection(id: Int){
        // Out-of-range ids are clamped rather than rejected, so 5 selects index 1 and -1 selects
        // index 0.
        resetHistorySelection.value = resetHistoryOptions[id.coerceIn(resetHistoryOptions.indices)]
    }

    val correctedIndex = mutableStateOf("")

    /**
     * A default Channel is a rendezvous, so send suspends until the init loop receives; a request
     * made while a reset runs waits for the loop to come back to receive.
     */
    private val configEvent = Channel<ResetTamperParameters>()

    /**
     * Both checks always run, so both error messages can show at once; the errors are cleared only
     * by updateCorrectedIndex and savePhoto.
     */
    fun performConfiguration(){
        var error = false

        if(correctedIndex.value.isBlank() || correctedIndex.value.toDoubleOrNull() == null) {
            correctedIndexError.value = R.string.corrected_index_required.asStringRes(context)
            error = true
        }

        if(input.requiresLorsaRelPhoto && images.value.isEmpty()) {
            tamperPhotoError.value = R.string.missing_required_photos.asStringRes(context)
            error = true
        }

        if(!error) {
            // The index is scaled by 1000 and truncated toward zero, so "2.75" becomes 2750 and
            // "0.0019" becomes 1.
            val parameters = ResetTamperParameters(
                indexLCorrected = (correctedIndex.value.toDouble() * 1000).toLong(),
                resetHistory = resetHistorySelection.value.itemId == 1,
                readTypeIdentifier = input.readTypeIdentifier,
                extendedString = input.extendedString,
            )
            // send can suspend while an earlier request is still being received, so it runs in its
            // own coroutine instead of blocking the caller.
            viewModelScope.launch {
                configEvent.send(parameters)
            }
        }
    }

    init {
        // Runs queued tamper reset requests one at a time
        viewModelScope.launch {
            while(isActive) {
                val parameters = configEvent.receive()
                // A fresh job handle is created for each request before the IO work, and the
                // service and progress callbacks report through it.
                val statusLiveData = radioReadingState.newJob(viewModelScope)
                withContext(Dispatchers.IO){
                    // onProgress shows the message for the error passed to it, or shows background
                    // processes being cleared when it is null. onError turns a cancelled
                    // coordination into Cancelled and a TorteTix that did not stop into Fatal.
                    val result = readingCoordinator.runOperation(
                        operationType = BlockingOperationType.MeterConfiguration,
                        onProgress = { error ->
                            statusLiveData.notifyProgress(
                                if(error != null)
                                    RadioProgressEvent.Progress(radioErrorToMessage(context, error))
                                else
                                    RadioProgressEvent.ClearingBackgroundProcesses
                            )
                        },
                        onError = { error ->
                            when(error){
                                RadioError.CoordinationCancelled -> RadioOperationResult.Cancelled
                                RadioError.TorteTixDidNotStop -> RadioOperationResult.Fatal(radioErrorToMessage(context, error))
                            }
                        },
                        block = {
                            radioReadingService.resetTamperOnTamperResettableMeter(input.mid, statusLiveData, parameters)
                        },
                    )
                    // Only a completed read is published. Cancelled and fatal results leave
                    // lorsaRelResult at its previous value.
                    if(result.resultType == RadioResultType.READ_COMPLETED) {
                        lorsaRelResult.value = result as RadioOperationResult.ReadCompleted
                    }
                }
            }
        }
    }

    fun savePhoto(reviewNewPhotoResult: ReviewNewPhotoResult) {
        viewModelScope.launch {
            // The repository call finishes before the list changes, so images only ever holds
            // photos the repository returned.
            val image = readingPhotoRepo.requestSavePhoto(
                mid = mid,
                photoSource = PhotoUriState(reviewNewPhotoResult.photoUri.toString()),
                photoDescription = reviewNewPhotoResult.photoComment,
                photoId = reviewNewPhotoResult.photoCategoryId,
                latitude = reviewNewPhotoResult.latitude,
                longitude = reviewNewPhotoResult.longitude,
            )
            tamperPhotoError.value = ""
            // The persistent list's add returns a new list, and assigning it to the state is what
            // makes the change observable.
            images.value = images.value.add(image)
        }
    }

    /**
     * Editing the field clears any earlier validation error right away, before the value is
     * checked again.
     */
    fun updateCorrectedIndex(correctedIndex: String) {
        this.correctedIndex.value = correctedIndex
        correctedIndexError.value = ""
    }

    /**
     * With replay 0, a collector that subscribes after an emission never receives it, and an
     * emission with no collector is dropped.
     */
    val resetTamperEffects = MutableSharedFlow<ResetTamperEffects>(
        replay = 0,
        extraBufferCapacity = 1,
    )
}
