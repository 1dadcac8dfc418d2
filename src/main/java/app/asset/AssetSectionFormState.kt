/*
 * Holds each editable field of the asset section in a MutableStateFlow, with separate error flows
 * for the free-text fields, and exposes them to Compose through the collect…AsState methods. The
 * companion's hoist builds an instance from stored AssetSectionData, using AssetFieldOptions to
 * turn stored ids into option objects. toAssetData goes the other way and reduces the current
 * selections back to ids. A baseline snapshot kept in its own flow lets isDataAltered detect
 * edits, and isChangedComparedTo compares against a submitted form. Brand, model and size live in
 * a MeterPropSelectionState, so their apply and collect methods delegate to it.
 */
package app.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import app.syvivik.SubmittedForm
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.composable.AssetFormValidationEvent

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores current states of the asset section.
 */
@Stable
class AssetSectionFormState(
    /** Whether the asset section is enabled. */
    val isEnabled: Boolean,
    /** Stores unmodified asset details. This should be used to check if they were changed or not. */
    private val unmodifiedAssetData: MutableStateFlow<AssetSectionData?>,
    override val assetFieldOptions: AssetFieldOptions,
    override val assetFieldsEnabled: AssetFieldsEnabled,

    val focusOnErrorEvent: MutableStateFlow<AssetFormValidationEvent?>,
    /** Serial number of the meter */
    var meterSerial: MutableStateFlow<String?>,
    val meterSerialError: MutableStateFlow<String?>,

    /** Sequence number of meter reading. */
    val sequence: MutableStateFlow<String>,

    /** Comment about the meter */
    val meterComment: MutableStateFlow<String?>,
    val meterCommentError: MutableStateFlow<String?>,
    /** GPS position of the meter. */
    val meterGps: MutableStateFlow<LatLon?>,

    /** Serial number of MIU */
    val miu: MutableStateFlow<String?>,
    val miuError: MutableStateFlow<String?>,

    val meterModelSelectionState: MeterPropSelectionState,

    /** Meter format */
    val meterFormat: MutableStateFlow<MeterPropOptions.MeterFormatDto?>,

    val phone: MutableStateFlow<String?>,
    val phoneError: MutableStateFlow<String?>,

    val occupierStatus: MutableStateFlow<IdNamePairDto?>,

    /** Name of the customer */
    val customerName: MutableStateFlow<String?>,
    val customerNameError: MutableStateFlow<String?>,
    val propertyType: MutableStateFlow<IdNamePairDto?>,
    val meterLocation: MutableStateFlow<IdNamePairDto?>,

    /** Note about the meter. */
    val meterNote: MutableStateFlow<String?>,
    val meterNoteError: MutableStateFlow<String?>,

    val what3Words: MutableStateFlow<String?>,
    val meterLocationType: MutableStateFlow<IdNamePairDto?>,

    val pipeType: MutableStateFlow<IdNamePairDto?>,
    val wasteWaterScheme: MutableStateFlow<IdNamePairDto?>,
) : BarcodeLauncherFactory {
    // Reads the baseline snapshot. It is null only if null was put in the flow, because hoist
    // always seeds it and updateUnmodifiedAssetData takes a non-null value.
    val originalAssetData: AssetSectionData? get() = unmodifiedAssetData.value

    // Builds a fresh snapshot with toAssetData and compares it with the submitted form's asset
    // data by equality, so any differing field reports a change.
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
        return lastSubmittedForm.assetFormData != toAssetData()
    }

    // Compares field by field against the baseline rather than building a whole AssetSectionData,
    // converting each live value into the form the baseline stores it in.
    fun isDataAltered(): Boolean {
        // With no baseline there is nothing to compare against, so the data counts as altered.
        val assetData = unmodifiedAssetData.value ?: return true

        // Sequence text is parsed before comparing, so "007" equals a stored 7, while "" or "abc"
        // become null and match only a stored null. Selections are compared by their id or itemId,
        // so a different option object with the same id is not a change.
        if (assetData.meterSerial != meterSerial.value ||
            assetData.meterSequence != sequence.value.toIntOrNull() ||
            assetData.meterComment != meterComment.value ||
            assetData.meterGps != meterGps.value ||
            assetData.meterMiu != miu.value ||
            assetData.meterFormatId != meterFormat.value?.id ||
            assetData.meterBrandId != meterModelSelectionState.selectedBrand.value?.id ||
            assetData.meterModelId != meterModelSelectionState.selectedModel.value?.id ||
            assetData.meterSizeId != meterModelSelectionState.selectedSize.value?.id ||
            assetData.phoneNumber != phone.value ||
            assetData.occupierStatus != occupierStatus.value?.itemId ||
            assetData.accountName != customerName.value ||
            assetData.propertyType != propertyType.value?.itemId ||
            assetData.locationCodeId != meterLocation.value?.itemId ||
            assetData.locationTypeId != meterLocationType.value?.itemId ||
            assetData.meterNote != meterNote.value ||
            assetData.what3Words != what3Words.value ||
            assetData.pipeTypeId != pipeType.value?.itemId ||
            assetData.wasteWaterSchemeId != wasteWaterScheme.value?.itemId
        ) {
            // Any single mismatch is enough to count as an edit.
            return true
        }

        return false
    }

    // Replaces the baseline, so later isDataAltered calls compare against this data instead of
    // what hoist started with.
    fun updateUnmodifiedAssetData(unmodifiedAssetData: AssetSectionData) {
        this.unmodifiedAssetData.value = unmodifiedAssetData
    }

    // Delegates to the selection state, which owns brand, model and size together.
    fun applyMeterSizeId(meterSizeId: Int?) {
        meterModelSelectionState.updateSelectedSizeId(meterSizeId)
    }

    fun applyMeterModelId(meterModelId: Int?) {
        meterModelSelectionState.updateSelectedModelId(meterModelId)
    }

    fun applyMeterBrandId(meterBrandId: Int?) {
        meterModelSelectionState.updateSelectedBrandId(meterBrandId)
    }

    // A null id clears the format. Otherwise the id is looked up in the field options, and that
    // lookup decides the stored object.
    fun applyMeterFormatId(meterFormatId: Int?) {
        meterFormat.value = meterFormatId?.let { assetFieldOptions.getByMeterFormatId(it) }
    }

    // Same pattern as the format: null clears the selection, and any other id is resolved through
    // the options.
    fun applyMeterLocationCode(meterLocationId: Int?) {
        meterLocation.value = meterLocationId?.let { assetFieldOptions.getByMeterLocationId(it) }
    }

    fun applyPropertyType(propertyTypeId: Int?) {
        propertyType.value = propertyTypeId?.let { assetFieldOptions.getByPropertyTypeId(it) }
    }

    fun applyOccupierStatus(occupierStatusId: Int?) {
        occupierStatus.value = occupierStatusId?.let { assetFieldOptions.getByOccupierStatusId(it) }
    }

    fun applyMeterLocationType(meterLocationTypeId: Int?) {
        meterLocationType.value = meterLocationTypeId?.let { assetFieldOptions.getByMeterLocationTypeId(it) }
    }

    fun applyPipeType(pipeTypeId: Int?) {
        pipeType.value = pipeTypeId?.let { assetFieldOptions.getByPipeTypeId(it) }
    }

    fun applyWasteWaterScheme(wasteWaterSchemeId: Int?) {
        wasteWaterScheme.value = wasteWaterSchemeId?.let { assetFieldOptions.getByWasteWaterSchemeId(it) }
    }

    // Resets every error flow to the empty string, the same value hoist gives them at the start.
    // focusOnErrorEvent is not touched.
    override fun clearErrors() {
        phoneError.value = ""
        miuError.value = ""
        meterSerialError.value = ""
        customerNameError.value = ""
        meterCommentError.value = ""
        meterNoteError.value = ""
    }

    // Like every collect method here, this must be called from a composition, and the returned
    // State recomposes its readers whenever the flow emits.
    @Composable
    override fun collectFocusOnErrorEventAsState(): State<AssetFormValidationEvent?> =
        focusOnErrorEvent.collectAsState()

    @Composable
    override fun collectMeterSerialAsState(): State<String?> = meterSerial.collectAsState()

    @Composable
    override fun collectMeterSerialErrorAsState(): State<String?> = meterSerialError.collectAsState()

    // The sequence flow is non-null text, so this State never holds null. An unset sequence shows
    // as "".
    @Composable
    override fun collectMeterSequenceAsState(): State<String> = sequence.collectAsState()

    @Composable
    override fun collectMeterCommentAsState(): State<String?> = meterComment.collectAsState()

    @Composable
    override fun collectMeterCommentErrorAsState(): State<String?> = meterCommentError.collectAsState()

    @Composable
    override fun collectMeterGpsAsState(): State<LatLon?> = meterGps.collectAsState()

    @Composable
    override fun collectMiuAsState(): State<String?> = miu.collectAsState()

    @Composable
    override fun collectMiuErrorAsState(): State<String?> = miuError.collectAsState()

    @Composable
    override fun collectMeterFormatAsState(): State<MeterPropOptions.MeterFormatDto?> =
        meterFormat.collectAsState()

    // The brand, model and size selections are already held as Compose state.
    @Composable
    override fun collectMeterBrandAsState(): State<MeterPropOptions.MeterBrandDto?> =
        meterModelSelectionState.selectedBrand

    // Returns the selection state's list of available brands as it is held there. Its type is
    // inferred from that property.
    @Composable
    override fun collectMeterBrandOptionsAsState() =
        meterModelSelectionState.availableBrands

    @Composable
    override fun collectMeterModelAsState(): State<MeterPropOptions.MeterModelDto?> =
        meterModelSelectionState.selectedModel

    // The available models come from the selection state and depend on the brand chosen there.
    @Composable
    override fun collectMeterModelOptionsAsState() =
        meterModelSelectionState.availableModels

    @Composable
    override fun collectMeterSizeAsState(): State<MeterPropOptions.MeterSizeDto?> =
        meterModelSelectionState.selectedSize

    // The available sizes are also held in the selection state and returned unchanged.
    @Composable
    override fun collectMeterSizeOptionsAsState() =
        meterModelSelectionState.availableSizes

    @Composable
    override fun collectPhoneAsState(): State<String?> = phone.collectAsState()

    @Composable
    override fun collectPhoneErrorAsState(): State<String?> = phoneError.collectAsState()

    @Composable
    override fun collectOccupierStatusAsState(): State<IdNamePairDto?> =
        occupierStatus.collectAsState()

    @Composable
    override fun collectCustomerNameAsState(): State<String?> = customerName.collectAsState()

    @Composable
    override fun collectCustomerNameErrorAsState(): State<String?> = customerNameError.collectAsState()

    @Composable
    override fun collectPropertyTypeAsState(): State<IdNamePairDto?> = propertyType.collectAsState()

    @Composable
    override fun collectMeterLocationAsState(): State<IdNamePairDto?> = meterLocation.collectAsState()

    @Composable
    override fun collectMeterNoteAsState(): State<String?> = meterNote.collectAsState()

    @Composable
    override fun collectMeterNoteErrorAsState(): State<String?> = meterNoteError.collectAsState()

    @Composable
    override fun collectWhat3WordsAsState(): State<String?> = what3Words.collectAsState()

    @Composable
    override fun collectMeterLocationTypeAsState(): State<IdNamePairDto?> =
        meterLocationType.collectAsState()

    @Composable
    override fun collectPipeTypeAsState(): State<IdNamePairDto?> = pipeType.collectAsState()

    @Composable
    override fun collectWasteWaterSchemeAsState(): State<IdNamePairDto?> =
        wasteWaterScheme.collectAsState()

    // Snapshots the current flow values into a new AssetSectionData. Live edits after this call do
    // not change the result.
    fun toAssetData(): AssetSectionData {
        // Inside apply, bare names would resolve to the builder's same-named properties. That is
        // why every source value is qualified with this@AssetSectionFormState.
        val assetSectionData = AssetSectionData.Builder().apply {
            meterSerial = this@AssetSectionFormState.meterSerial.value
            // The text is parsed as an integer: "12" gives 12, while "" or "1a" give null, so an
            // invalid entry is stored as no sequence.
            meterSequence = this@AssetSectionFormState.sequence.value.toIntOrNull()
            meterComment = this@AssetSectionFormState.meterComment.value
            meterGps = this@AssetSectionFormState.meterGps.value
            meterMiu = this@AssetSectionFormState.miu.value

            // Option objects are reduced to their id, so only the id survives into the data model.
            meterFormatId = this@AssetSectionFormState.meterFormat.value?.id

            // Brand, model and size come from the selection state, not from flows of this class.
            meterBrandId = this@AssetSectionFormState.meterModelSelectionState.selectedBrand.value?.id
            meterModelId = this@AssetSectionFormState.meterModelSelectionState.selectedModel.value?.id
            meterSize = this@AssetSectionFormState.meterModelSelectionState.selectedSize.value?.id

            phoneNumber = this@AssetSectionFormState.phone.value
            // The IdNamePairDto selections keep only their itemId.
            occupierStatus = this@AssetSectionFormState.occupierStatus.value?.itemId
            accountName = this@AssetSectionFormState.customerName.value
            propertyType = this@AssetSectionFormState.propertyType.value?.itemId
            locationCodeId = this@AssetSectionFormState.meterLocation.value?.itemId
            locationTypeId = this@AssetSectionFormState.meterLocationType.value?.itemId
            meterNote = this@AssetSectionFormState.meterNote.value
            what3Words = this@AssetSectionFormState.what3Words.value
            pipeTypeId = this@AssetSectionFormState.pipeType.value?.itemId
            wasteWaterSchemeId = this@AssetSectionFormState.wasteWaterScheme.value?.itemId
        }.build()
        return assetSectionData
    }

    // The companion holds only the hoist factory.
    companion object {

        /**
         * Create a [AssetSectionFormState] instance, hoisting the given data model into it.
         */
        fun hoist(assetFormParameters: AssetFormParameters, assetSectionData: AssetSectionData?): AssetSectionFormState {
            // The assetSectionData argument, when not null, takes priority over the data carried
            // in the parameters.
            val assetSectionDataParam = assetSectionData ?: assetFormParameters.assetSectionData

            // The full size list and the brand options are handed to
            // MeterPropSelectionState.build, together with the stored brand, model and size ids it
            // starts from.
            val allMeterSizes = assetFormParameters.assetFieldOptions.allAvailableMeterSizes
            val allBrandOptions = assetFormParameters.assetFieldOptions.meterBrandOptions

            // Used below to resolve each stored id into the option object shown in its field.
            val assetFieldOptions = assetFormParameters.assetFieldOptions
            // The same source data seeds both the baseline and the live fields, so a freshly
            // hoisted state differs from its baseline only where conversion changes a value. The
            // stored sequence number becomes text, with null shown as "". Error flows start empty,
            // and no focus event is pending.
            return AssetSectionFormState(
                isEnabled = assetFormParameters.isEnabled,
                unmodifiedAssetData = MutableStateFlow(assetSectionDataParam),
                assetFieldOptions = assetFormParameters.assetFieldOptions,
                assetFieldsEnabled = assetFormParameters.enabledFields,

                focusOnErrorEvent = MutableStateFlow(null),

                meterSerial = MutableStateFlow(assetSectionDataParam.meterSerial),
                meterSerialError = MutableStateFlow(""),

                sequence = MutableStateFlow(assetSectionDataParam.meterSequence?.toString() ?: ""),

                meterComment = MutableStateFlow(assetSectionDataParam.meterComment),
                meterCommentError = MutableStateFlow(""),
                meterGps = MutableStateFlow(assetSectionDataParam.meterGps),

                miu = MutableStateFlow(assetSectionDataParam.meterMiu),
                miuError = MutableStateFlow(""),
                meterModelSelectionState = MeterPropSelectionState.build(
                    brandOptions = allBrandOptions,
                    sizeOptions = allMeterSizes,
                    initialBrandId = assetSectionDataParam.meterBrandId,
                    initialModelId = assetSectionDataParam.meterModelId,
                    initialSizeId = assetSectionDataParam.meterSizeId,
                ),
                meterFormat = MutableStateFlow(assetFieldOptions.getByMeterFormatId(assetSectionDataParam.meterFormatId)),

                phone = MutableStateFlow(assetSectionDataParam.phoneNumber),
                phoneError = MutableStateFlow(""),

                occupierStatus = MutableStateFlow(
                    assetFieldOptions.getByOccupierStatusId(assetSectionDataParam.occupierStatus)
                ),
                customerName = MutableStateFlow(assetSectionDataParam.accountName),
                customerNameError = MutableStateFlow(""),
                propertyType = MutableStateFlow(
                    assetFieldOptions.getByPropertyTypeId(assetSectionDataParam.propertyType)
                ),
                meterLocation = MutableStateFlow(
                    assetFieldOptions.getByMeterLocationId(assetSectionDataParam.locationCodeId)
                ),
                meterNote = MutableStateFlow(assetSectionDataParam.meterNote),
                meterNoteError = MutableStateFlow(""),
                what3Words = MutableStateFlow(assetSectionDataParam.what3Words),
                meterLocationType = MutableStateFlow(
                    assetFieldOptions.getByMeterLocationTypeId(assetSectionDataParam.locationTypeId)
                ),
                pipeType = MutableStateFlow(
                    assetFieldOptions.getByPipeTypeId(assetSectionDataParam.pipeTypeId)
                ),
                wasteWaterScheme = MutableStateFlow(
                    assetFieldOptions.getByWasteWaterSchemeId(assetSectionDataParam.wasteWaterSchemeId)
                ),
            )
        }
    }
}
