/*
 * Holds the editable form state for entering a new meter, optionally as a replacement for an
 * existing one, and turns it into a submission. The companion `hoist` resolves the preselected IDs
 * in `NewMeterData` against the option lists and seeds one `MutableStateFlow` per field.
 * Composables read those flows through the `collect…AsState` methods, and user events come back
 * through `dispatch`, which updates the flows. Picking a brand clears the model, and picking a
 * model clears the size. Photo requests are reported to the `PhotoCaptureSessionCoordinator` or
 * emitted as `GarraLinAction` effects on `parentScope`, and `writeToBuilder` copies the current
 * values into the submission builder.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.garralin.NewMeterData
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.ILog
import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterModelDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.viewmodel.configuration.AddReplacementTempPhoto
import com.norvezo.syvivik.viewmodel.configuration.PickReplacementPhotoFromGallery
import com.norvezo.syvivik.viewmodel.configuration.TakeReplacementPhoto
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult
import com.norvezo.syvivik.viewmodel.configuration.ItronConfigEvent
import com.norvezo.syvivik.viewmodel.configuration.PhotoCancelled
import com.norvezo.syvivik.viewmodel.configuration.UpdateAddress
import com.norvezo.syvivik.viewmodel.configuration.UpdateCreateNewMeterResult
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterBrand
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterComment
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterLocation
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial2
import com.norvezo.syvivik.viewmodel.configuration.UpdatePropertyRef
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterFormat
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterModel
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterSize
import com.norvezo.syvivik.viewmodel.configuration.UpdateSequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A null `replacingMid` means no meter is being replaced, and in that case the take-photo and
 * gallery events do nothing. The option lists are fixed for the life of the instance, while each
 * selection and text field is a flow that `dispatch` rewrites.
 */
class NewMeterState(
    val replacingMid: Int?,
    override val isPhotoRequiredForReplacement: Boolean,
    override val availableBrands: List<MeterBrandDto>,
    override val availableFormats: List<MeterFormatDto>,
    override val availableMeterLocationCodes: List<IdNamePairDto>,
    override val allAvailableSizes: List<MeterSizeDto>,

    val selectedMeterBrand: MutableStateFlow<MeterBrandDto?>,  // Backed by MutableStateFlow so we can modify it
    val selectedMeterModel: MutableStateFlow<MeterModelDto?>,
    val selectedMeterSize: MutableStateFlow<MeterSizeDto?>,
    val selectedMeterFormat: MutableStateFlow<MeterFormatDto?>,

    val selectedMeterLocationCode: MutableStateFlow<IdNamePairDto?>,

    val meterSerial: MutableStateFlow<String>,   // Backed by MutableStateFlow so we can modify it
    val serialErrorMessage: MutableStateFlow<String>,
    val address: MutableStateFlow<String>,
    val sequence: MutableStateFlow<String>,
    val sequenceErrorMessage: MutableStateFlow<String>,
    val meterComment: MutableStateFlow<String>,
    val propertyRef: MutableStateFlow<String>,
    val hardwareChangeResult: MutableStateFlow<HardwareChangeResult?>,
    val replacementPhoto: MutableStateFlow<ILocalImage?>,
    val replacementPhotoErrorMessage: MutableStateFlow<String>,
    val garraLinEffects: MutableSharedFlow<GarraLinAction>,
    val parentScope: CoroutineScope,
    val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    private val log: ILog)

    : INewMeterState
{
    // Factory that every caller can use to get consistent initial selections instead of wiring all
    // the flows by hand.
    companion object {
        fun hoist(
            replacingMid: Int?,
            newMeterData: NewMeterData,
            garraLinEffects: MutableSharedFlow<GarraLinAction>,
            parentScope: CoroutineScope,
            photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
            log: ILog
        ): NewMeterState {
            // This name is used only when no format matches the preselected format ID.
            val defaultMeterFormat = "8.3"
            // The format is looked up by ID first and then by the default name; if neither
            // matches, the format stays unselected.
            val preselectedFormat = newMeterData.availableFormats.find { it.id == newMeterData.preselectedMeterFormat }
                ?: newMeterData.availableFormats.find { it.name == defaultMeterFormat }
            // A missing or unknown preselected location code leaves the location unselected.
            val preselectedMeterLocationCode = newMeterData.availableLocationCodes.find { it.itemId == newMeterData.preselectedLocationCode }
            val preselectedBrand = newMeterData.availableBrands.find { it.id == newMeterData.preselectedBrand }
            // The model is searched only within the resolved brand, so a valid model ID is dropped
            // when its brand ID does not resolve.
            val preselectedModel = preselectedBrand?.models?.find { model -> model.id == newMeterData.preselectedModel }
            // When a model was resolved, the size must be one of that model's sizes, and there is
            // no fallback to the full list. For example, a size ID missing from the model's
            // `availableSizes` gives null even if it exists in `allMeterSizes`. The full list is
            // used only when no model was resolved.
            val preselectedSize = when {
                newMeterData.preselectedSize == null -> null
                preselectedModel != null -> preselectedModel.availableSizes.find { it.id == newMeterData.preselectedSize }
                else -> newMeterData.allMeterSizes.find { it.id == newMeterData.preselectedSize }
            }
            // Text fields start empty, and the result and the photo start as null, so a new form
            // never carries over values from an earlier one.
            return NewMeterState(
                replacingMid = replacingMid,
                isPhotoRequiredForReplacement = newMeterData.isPhotoRequiredForReplacement,
                availableBrands = newMeterData.availableBrands,
                availableFormats = newMeterData.availableFormats,
                availableMeterLocationCodes = newMeterData.availableLocationCodes,
                allAvailableSizes = newMeterData.allMeterSizes,
                selectedMeterLocationCode = MutableStateFlow(preselectedMeterLocationCode),
                selectedMeterBrand = MutableStateFlow(preselectedBrand),
                selectedMeterModel = MutableStateFlow(preselectedModel),
                selectedMeterSize = MutableStateFlow(preselectedSize),
                selectedMeterFormat = MutableStateFlow(preselectedFormat),
                meterSerial = MutableStateFlow(""),
                serialErrorMessage = MutableStateFlow(""),
                address = MutableStateFlow(""),
                sequence = MutableStateFlow(""),
                sequenceErrorMessage = MutableStateFlow(""),
                meterComment = MutableStateFlow(""),
                propertyRef = MutableStateFlow(""),
                hardwareChangeResult = MutableStateFlow(null),
                replacementPhoto = MutableStateFlow(null),
                replacementPhotoErrorMessage = MutableStateFlow(""),
                garraLinEffects = garraLinEffects,
                parentScope = parentScope,
                photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
                log=log
            )
        }
    }

    // A one-off snapshot for non-Compose callers; reading it does not subscribe to changes.
    val selectedModel: MeterModelDto?
        get() = selectedMeterModel.value

    // Each `collectAsState` wrapper returns a Compose `State` that triggers recomposition whenever
    // the backing flow is assigned a new value.
    @Composable
    override fun observeReplacementPhotoAsState(): State<ILocalImage?> = replacementPhoto.collectAsState()
    @Composable
    override fun observeReplacementPhotoErrorAsState(): State<String> = replacementPhotoErrorMessage.collectAsState()

    @Composable
    override fun collectAddressAsState() = address.collectAsState()

    @Composable
    override fun collectCreateNewMeterResult(): State<HardwareChangeResult?> {
        return hardwareChangeResult.collectAsState()
    }

    // These three setters let the caller put validation messages on the form. `dispatch` clears
    // the serial, sequence and photo messages again when the matching field is edited.
    fun updateMeterSerialErrorMessage(message: String) {
        serialErrorMessage.value = message
    }

    fun updateSequenceErrorMessage(message: String) {
        sequenceErrorMessage.value = message
    }

    fun updateReplacementPhotoErrorMessage(message: String) {
        replacementPhotoErrorMessage.value = message
    }

    @Composable
    override fun collectMeterSerialAsState(): State<String> {
        return meterSerial.collectAsState()
    }

    @Composable
    override fun collectSerialErrorAsState(): State<String> {
        return serialErrorMessage.collectAsState()
    }

    @Composable
    override fun collectSequenceAsState(): State<String> {
        return sequence.collectAsState()
    }

    @Composable
    override fun collectSequenceErrorAsState(): State<String> {
        return sequenceErrorMessage.collectAsState()
    }


    @Composable
    override fun collectMeterCommentAsState(): State<String> {
        return meterComment.collectAsState()
    }

    @Composable
    override fun collectPropertyRefAsState(): State<String> {
        return propertyRef.collectAsState()
    }

    @Composable
    override fun collectSelectedMeterBrandAsState(): State<MeterBrandDto?> {
        return selectedMeterBrand.collectAsState()
    }

    @Composable
    override fun collectSelectedMeterModelAsState(): State<MeterModelDto?> {
        return selectedMeterModel.collectAsState()
    }

    @Composable
    override fun collectSelectedMeterSizeAsState(): State<MeterSizeDto?> {
        return selectedMeterSize.collectAsState()
    }

    @Composable
    override fun collectSelectedFormatAsState(): State<MeterFormatDto?> {
        return selectedMeterFormat.collectAsState()
    }

    @Composable
    override fun collectSelectedLocationCodeAsState(): State<IdNamePairDto?> {
        return selectedMeterLocationCode.collectAsState()
    }

    // The previous size may not be offered by the new model, so the size is always cleared after
    // the model is set, including when the model is set to null.
    private fun selectModel(modelDto: MeterModelDto?) {
        selectedMeterModel.value = modelDto
        log.debug("Model changed to: ${selectedMeterModel.value}")
        selectedMeterSize.value = null  // Also reset the selected size when the model changes, to ensure that it's valid
        log.debug("Size changed to: ${selectedMeterSize.value}")
    }

    // The single entry point for form events; each event type touches only its own fields, apart
    // from the cascades noted below.
    fun dispatch(newMeterAction: ItronConfigEvent) {
        when (newMeterAction) {
            is UpdateAddress -> address.value = newMeterAction.updatedAddress
            is UpdateCreateNewMeterResult -> hardwareChangeResult.value = newMeterAction.result
            is UpdateMeterBrand -> {
                // Changing the brand invalidates the model. The call to `selectModel(null)` below
                // clears the model and, through it, the size.
                selectedMeterBrand.value = newMeterAction.meterBrandDto
                log.debug("Brand changed to: ${selectedMeterBrand.value}")
                selectModel(null)
            }
            is UpdateMeterComment -> meterComment.value = newMeterAction.updatedMeterComment
            is UpdateMeterSerial2 -> {
                // The new serial is stored without any validation here.
                meterSerial.value = newMeterAction.updatedMeterSerial
                // Clearing the error on each keystroke means a stale message never sits next to
                // edited text; validation has to run again to show a new one.
                serialErrorMessage.value = ""  // Reset any serial error messages when you start typing
            }
            is UpdatePropertyRef -> {
                // Over-long input is rejected whole instead of being truncated. A 21-character
                // value leaves `propertyRef` at its previous value, so the field appears to ignore
                // the extra keystroke.
                val maxChars = 20
                if (newMeterAction.updatedPropertyRef.length <= maxChars) {
                    propertyRef.value = newMeterAction.updatedPropertyRef
                }
            }
            is UpdateSelectedMeterFormat -> {
                selectedMeterFormat.value = newMeterAction.updatedFormat
            }
            is UpdateSelectedMeterModel -> {
                selectModel(newMeterAction.meterModelDto)
            }
            is UpdateSelectedMeterSize -> {
                selectedMeterSize.value = newMeterAction.meterSizeDto
                log.debug("Size changed to: ${selectedMeterSize.value}")
            }
            is UpdateSequence ->
                if (newMeterAction.updatedSequence.all { it.isDigit() }) {
                    // `all` is true for an empty string, so clearing the field is allowed. Input
                    // such as "12a" is ignored, and in that case the existing error message is
                    // also kept.
                    sequence.value = newMeterAction.updatedSequence
                    sequenceErrorMessage.value = ""
                }
            is UpdateMeterLocation -> {
                // An unparsable code or an ID not in the list sets the selection to null. It
                // clears the previous location rather than keeping it.
                val parsedLocationCode = newMeterAction.toIntOrNull
                val foundLocationCode = availableMeterLocationCodes.firstOrNull { parsedLocationCode != null && it.itemId == parsedLocationCode }
                selectedMeterLocationCode.value = foundLocationCode
            }
            is TakeReplacementPhoto -> {
                // The coordinator is told that a capture started before the effect is emitted.
                // `launch` is needed because `emit` on a `MutableSharedFlow` suspends and
                // `dispatch` does not.
                this.replacingMid?.let { replacingMid ->
                    this.photoCaptureSessionCoordinator.onCaptureRequested()
                    parentScope.launch {
                        garraLinEffects.emit(GarraLinAction.TakeAndReviewPhoto(replacingMid))
                    }
                }
            }
            is PickReplacementPhotoFromGallery -> {
                // Unlike the camera path, this path does not notify the coordinator, so the
                // capture-session calls are made only for camera captures.
                this.replacingMid?.let { replacingMid ->
                    parentScope.launch {
                        garraLinEffects.emit(GarraLinAction.SelectFromGallery(replacingMid))
                    }
                }
            }

            is PhotoCancelled -> this.photoCaptureSessionCoordinator.onCaptureCancelled()
            is AddReplacementTempPhoto -> {
                // Marks the capture session finished, then stores the reviewed photo as the
                // replacement photo. The `imageId` of -1 and the null timestamp are fixed values
                // set here.
                this.photoCaptureSessionCoordinator.onCaptureCompleted()
                replacementPhoto.value = ILocalImage.buildExistingImage(
                    fileUri = newMeterAction.reviewNewPhotoResult.photoUri,
                    imageId = -1,
                    photoTimestamp = null,
                    photoComment = newMeterAction.reviewNewPhotoResult.photoComment,
                    photoCategoryId = newMeterAction.reviewNewPhotoResult.photoCategoryId
                )
                // A photo now exists, so any "photo required" style error is cleared.
                replacementPhotoErrorMessage.value = ""
            }

        }

    }

    // Reads the current value of every flow at the moment of the call, so it should be called once
    // the user submits.
    fun writeToBuilder(builder: SubmittedNewMeterForm.SubmittedNewMeterFormBuilder) {
        // Inside `with`, bare names resolve to the builder's properties, which is why the state's
        // values are qualified with `this@NewMeterState`.
        with (builder) {
            replacingExistingMid = replacingMid
            meterSerial = this@NewMeterState.meterSerial.value
            address = this@NewMeterState.address.value
            // The sequence is stored as text, so parsing happens here. An empty string gives null,
            // and a digit-only string too large for `Int`, such as "99999999999", also gives null.
            sequence = this@NewMeterState.sequence.value.toIntOrNull()
            meterComment = this@NewMeterState.meterComment.value
            propertyRef = this@NewMeterState.propertyRef.value
            meterBrand = this@NewMeterState.selectedMeterBrand.value
            meterModel = this@NewMeterState.selectedMeterModel.value
            meterSize = this@NewMeterState.selectedMeterSize.value
            meterFormat = this@NewMeterState.selectedMeterFormat.value
            meterLocation = this@NewMeterState.selectedMeterLocationCode.value
            replacementPhoto = this@NewMeterState.replacementPhoto.value
        }
    }
}
