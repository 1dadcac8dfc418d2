package com.norvezo.syvivik.domain.assetformdata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Represents the mutable asset section data on the reading form, with State holders for all its fields.
 * */
class SyviVikAssetSectionState(
    val isEnabled: Boolean,
    private val unmodifiedAssetData: MutableStateFlow<AssetSectionData>,
    override val assetFieldOptions: AssetFieldOptions,
    override val assetFieldsEnabled: AssetFieldsEnabled,
    var meterSerial: MutableStateFlow<String>,
    val sequence: MutableStateFlow<String>,
    val meterComment: MutableStateFlow<String>,
    val meterGps: MutableStateFlow<LatLon?>,
    val miu: MutableStateFlow<String>,
    val meterModelSelectionState: MeterModelSelectionState,
    val meterFormat: MutableStateFlow<MeterPropOptions.MeterFormatDto?>,
    val phone: MutableStateFlow<String>,
    val occupierStatus: MutableStateFlow<IdNamePairDto?>,
    val customerName: MutableStateFlow<String>,
    val propertyType: MutableStateFlow<IdNamePairDto?>,
    val meterLocation: MutableStateFlow<IdNamePairDto?>,
    val meterNote: MutableStateFlow<String>,
    val what3Words: MutableStateFlow<String>,
    val meterLocationType: MutableStateFlow<IdNamePairDto?>
) : IAssetSectionContent {

    // This encapsulates the Compose-Flow interaction point for each piece of mutable asset state

    @Composable
    override fun collectMeterSerialAsState() = meterSerial.collectAsState()

    @Composable
    override fun collectMeterSequenceAsState() = sequence.collectAsState()

    @Composable
    override fun collectMeterCommentAsState() = meterComment.collectAsState()

    @Composable
    override fun collectMeterGpsAsState() = meterGps.collectAsState()

    @Composable
    override fun collectMiuAsState() = miu.collectAsState()

    @Composable
    override fun collectMeterFormatAsState() = meterFormat.collectAsState()

    /**
     * The brand, model and size getters return meterModelSelectionState's members as they are,
     * with no collectAsState call here.
     */
    @Composable
    override fun collectMeterBrandAsState() = meterModelSelectionState.selectedBrand

    @Composable
    override fun collectMeterModelAsState() = meterModelSelectionState.selectedModel

    @Composable
    override fun collectMeterSizeAsState() = meterModelSelectionState.selectedSize

    @Composable
    override fun collectMeterBrandOptionsAsState() = meterModelSelectionState.availableBrands

    @Composable
    override fun collectMeterModelOptionsAsState() = meterModelSelectionState.availableModels

    @Composable
    override fun collectMeterSizeOptionsAsState() = meterModelSelectionState.availableSizes

    @Composable
    override fun collectPhoneAsState() = phone.collectAsState()

    @Composable
    override fun collectOccupierStatusAsState() = occupierStatus.collectAsState()

    @Composable
    override fun collectCustomerNameAsState() = customerName.collectAsState()

    @Composable
    override fun collectPropertyTypeAsState() = propertyType.collectAsState()

    @Composable
    override fun collectMeterLocationAsState() = meterLocation.collectAsState()

    @Composable
    override fun collectMeterNoteAsState() = meterNote.collectAsState()

    @Composable
    override fun collectWhat3WordsAsState() = what3Words.collectAsState()

    @Composable
    override fun collectMeterLocationTypeAsState() = meterLocationType.collectAsState()

    /**
     * Resolves and applies the associated [MeterPropOptions.MeterFormatDto] to this state object, if it is found in the available options.
     */
    fun applyMeterFormatId(meterFormatId: Int?) {
        // A null id clears the field without a lookup; otherwise the stored value is whatever the
        // options lookup returns for that id.
        meterFormat.value = meterFormatId?.let { assetFieldOptions.getByMeterFormatId(it) }
    }

    /**
     * Resolves and applies the associated [MeterPropOptions.MeterBrandDto] to this state object, if it is found in the available options.
     */
    fun applyMeterBrandId(meterBrandId: Int?) {
        // Brand, model and size selection is left to meterModelSelectionState rather than set on a
        // flow here, unlike the other apply methods.
        meterModelSelectionState.updateSelectedBrandId(meterBrandId)
    }

    /**
     * Resolves and applies the associated [MeterPropOptions.MeterModelDto] to this state object, if it is found in the available options.
     */
    fun applyMeterModelId(meterModelId: Int?) {
        meterModelSelectionState.updateSelectedModelId(meterModelId)
    }

    /**
     * Resolves and applies the associated [MeterPropOptions.MeterSizeDto] to this state object, if it is found in the available options.
     */
    fun applyMeterSizeId(meterSizeId: Int?) {
        meterModelSelectionState.updateSelectedSizeId(meterSizeId)
    }

    /**
     * Resolves and applies the associated occupier status [IdNamePairDto] to this state object, if it is found in the available options.
     */
    fun applyOccupierStatus(occupierStatusId: Int?) {
        occupierStatus.value = occupierStatusId?.let { assetFieldOptions.getByOccupierStatusId(it) }
    }

    /**
     * Resolves and applies the associated property type [IdNamePairDto] to this state object, if it is found in the available options.
     */
    fun applyPropertyType(propertyTypeId: Int?) {
        propertyType.value = propertyTypeId?.let { assetFieldOptions.getByPropertyTypeId(it) }
    }

    /**
     * Resolves and applies the associated meter location [IdNamePairDto] to this state object, if it is found in the available options.
     */
    fun applyMeterLocationCode(meterLocationCodeId: Int?) {
        meterLocation.value = meterLocationCodeId?.let { assetFieldOptions.getByMeterLocationId(it) }
    }

    /**
     * Resolves and applies the associated meter location type [IdNamePairDto] to this state object, if it is found in the available options.
     */
    fun applyMeterLocationType(meterLocationTypeIdentifier: Int?) {
        meterLocationType.value = meterLocationTypeIdentifier?.let { assetFieldOptions.getByMeterLocationTypeId(it) }
    }

    /**
     * Builds the [AssetSectionData] from the values currently represented by this state's properties, as it is now.
     */
    fun toAssetData(): AssetSectionData {
        return AssetSectionData.Builder().apply {
            setMeterSerial(meterSerial.value)
            // Non-numeric or empty sequence text becomes null here, and leading zeros are dropped,
            // so typing "007" over a stored 7 gives 7 again and does not count as a change.
            setMeterSequence(sequence.value.toIntOrNull())
            setMeterComment(meterComment.value)
            setMeterGps(meterGps.value)
            setMeterMiu(miu.value)
            // Format, brand, model and size are saved by their id, while the IdNamePairDto fields
            // below are saved by itemId.
            setMeterFormatId(meterFormat.value?.id)
            setMeterBrandId(meterModelSelectionState.selectedBrand.value?.id)
            setMeterModelId(meterModelSelectionState.selectedModel.value?.id)
            setMeterSize(meterModelSelectionState.selectedSize.value?.id)
            setPhoneNumber(phone.value)
            setOccupierStatus(occupierStatus.value?.itemId)
            setAccountName(customerName.value)
            setPropertyType(propertyType.value?.itemId)
            setLocationCodeId(meterLocation.value?.itemId)
            setLocationTypeId(meterLocationType.value?.itemId)
            setMeterNote(meterNote.value)
            setWhat3Words(what3Words.value)
        }.build()
    }

    /**
     * Updates the internal state representing the unmodified asset data.
     * */
    fun updateUnmodifiedAssetData(unmodifiedAssetData: AssetSectionData) {
        // Only the baseline changes; the field flows keep their current values, so isDataAltered
        // turns false only where they already match the new data.
        this.unmodifiedAssetData.value = unmodifiedAssetData
    }

    /** The asset data the form was hoisted with (or last given by [updateUnmodifiedAssetData]). */
    val originalAssetData: AssetSectionData
        get() = unmodifiedAssetData.value

    /** Whether the current fields differ from the asset data of [lastSubmittedForm]. */
    fun isChangedComparedTo(lastSubmittedForm: com.norvezo.syvivik.domain.validation.SubmittedForm): Boolean =
        lastSubmittedForm.assetFormData != toAssetData()

    /**
     * Returns whether the data held by this state differs from the original data.
     */
    val isDataAltered: Boolean
        get() = toAssetData() != unmodifiedAssetData.value

    companion object {
        /**
         * Hoists the mutable asset properties from the provided asset data, for usage in the reading form.
         *
         * @param assetFormParameters [AssetFormParameters] containing the asset data used to create the
         *   form state and determining initialisation for all asset form fields.
         * @param previouslySubmittedAssetData If data has already been submitted at this point,
         *   the asset data will be taken from the submission.
         */
        fun hoist(
            assetFormParameters: AssetFormParameters,
            previouslySubmittedAssetData: AssetSectionData?
        ): SyviVikAssetSectionState {
            // Submitted data takes precedence over the parameters' data. The same assetData seeds
            // both the baseline and every field, so a fresh state reads as unaltered only if each
            // field maps back to the same value in toAssetData.
            val assetData = previouslySubmittedAssetData ?: assetFormParameters.assetSectionData
            val assetFieldOptions = assetFormParameters.assetFieldOptions

            // Arguments are positional and several share the type MutableStateFlow<String>, so
            // reordering the constructor parameters would silently swap fields.
            return SyviVikAssetSectionState(
                assetFormParameters.isEnabled,
                MutableStateFlow(assetData),
                assetFieldOptions,
                assetFormParameters.enabledFields,
                MutableStateFlow(assetData.meterSerial),
                MutableStateFlow(assetData.meterSequence?.toString().orEmpty()),
                MutableStateFlow(assetData.meterComment),
                MutableStateFlow(assetData.meterGps),
                MutableStateFlow(assetData.meterMiu),
                MeterModelSelectionState.build(
                    assetFormParameters.assetFieldOptions.meterBrandOptions,
                    assetFormParameters.assetFieldOptions.allAvailableMeterSizes,
                    assetData.meterBrandId,
                    assetData.meterModelId,
                    assetData.meterSizeId,
                ),
                MutableStateFlow(assetFieldOptions.getByMeterFormatId(assetData.meterFormatId)),
                MutableStateFlow(assetData.phoneNumber),
                MutableStateFlow(assetFieldOptions.getByOccupierStatusId(assetData.occupierStatus)),
                MutableStateFlow(assetData.accountName),
                MutableStateFlow(assetFieldOptions.getByPropertyTypeId(assetData.propertyType)),
                MutableStateFlow(assetFieldOptions.getByMeterLocationId(assetData.locationCodeId)),
                MutableStateFlow(assetData.meterNote),
                MutableStateFlow(assetData.what3Words),
                MutableStateFlow(assetFieldOptions.getByMeterLocationTypeId(assetData.locationTypeId)),
            )
        }
    }
}
