/*
 * Keeps the editable state of an asset form section, one MutableStateFlow per field, seeded from
 * an AssetSectionData by hoist. The apply* methods turn a numeric id into its option object
 * through AssetFieldOptions, while meter brand, model and size go through the shared
 * MeterSelectionState. The collect* methods expose each field to Compose as State. toAssetData
 * turns the current values back into an AssetSectionData, isDataAltered compares them field by
 * field with the unmodifiedAssetData baseline, and updateUnmodifiedAssetData replaces that
 * baseline.
 */
package app.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterModelDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto
import com.norvezo.domain.utils.data.IdNamePairDto
import kotlinx.coroutines.flow.MutableStateFlow
import syvivik.SubmittedForm

/**
 * The sequence is held as text for editing and parsed to Int only on export or comparison. Brand,
 * model and size have no flows of their own here; they are read from meterModelSelectionState.
 */
class AssetSectionState(
    val isEnabled: Boolean,
    private val unmodifiedAssetData: MutableStateFlow<AssetSectionData?>,
    override val assetFieldOptions: AssetFieldOptions,
    override val assetFieldsEnabled: AssetFieldVisibility,
    var meterSerial: MutableStateFlow<String?>,
    val sequence: MutableStateFlow<String>,
    val meterComment: MutableStateFlow<String?>,
    val meterGps: MutableStateFlow<LatLon?>,
    val miu: MutableStateFlow<String?>,
    val meterModelSelectionState: MeterSelectionState,
    val meterFormat: MutableStateFlow<MeterFormatDto?>,
    val phone: MutableStateFlow<String?>,
    val occupierStatus: MutableStateFlow<IdNamePairDto?>,
    val customerName: MutableStateFlow<String?>,
    val propertyType: MutableStateFlow<IdNamePairDto?>,
    val meterLocation: MutableStateFlow<IdNamePairDto?>,
    val meterNote: MutableStateFlow<String?>,
    val what3Words: MutableStateFlow<String?>,
    val meterLocationType: MutableStateFlow<IdNamePairDto?>,
) : AssetFormState {

    /**
     * Brand, model and size changes are handed to meterModelSelectionState rather than set
     * directly, so that object decides the resulting selections and option lists.
     */
    fun applyMeterBrandId(brandId: Int?) {
        meterModelSelectionState.updateSelectedBrandId(brandId)
    }

    fun applyMeterFormatId(id: Int?) {
        // A null id clears the field without a lookup; a non-null id is replaced by the option
        // object that getByMeterFormatId returns for it.
        meterFormat.value = id?.run { assetFieldOptions.getByMeterFormatId(this) }
    }

    /**
     * Follows the same rule as applyMeterFormatId: a null id clears the field, any other id is
     * resolved through the options.
     */
    fun applyMeterLocationCode(id: Int?) {
        meterLocation.value = id?.run { assetFieldOptions.getByMeterLocationId(this) }
    }

    /**
     * Follows the same null-clears, id-resolves rule, using the location type options.
     */
    fun applyMeterLocationType(id: Int?) {
        meterLocationType.value = id?.run { assetFieldOptions.getByMeterLocationTypeId(this) }
    }

    fun applyMeterModelId(modelId: Int?) {
        meterModelSelectionState.updateSelectedModelId(modelId)
    }

    fun applyMeterSizeId(sizeId: Int?) {
        meterModelSelectionState.updateSelectedSizeId(sizeId)
    }

    /**
     * Follows the same null-clears, id-resolves rule, using the occupier status options.
     */
    fun applyOccupierStatus(id: Int?) {
        occupierStatus.value = id?.run { assetFieldOptions.getByOccupierStatusId(this) }
    }

    /**
     * Follows the same null-clears, id-resolves rule, using the property type options.
     */
    fun applyPropertyType(id: Int?) {
        propertyType.value = id?.run { assetFieldOptions.getByPropertyTypeId(this) }
    }

    @Composable
    override fun collectCustomerNameAsState(): State<String?> {
        return customerName.collectAsState()
    }

    @Composable
    override fun collectMeterBrandAsState(): State<MeterBrandDto?> {
        // selectedBrand is already a State owned by the selection state, so it is returned as is
        // rather than collected.
        return meterModelSelectionState.selectedBrand
    }

    @Composable
    override fun collectMeterBrandOptionsAsState(): State<List<MeterBrandDto>> {
        return meterModelSelectionState.availableBrands
    }

    @Composable
    override fun collectMeterCommentAsState(): State<String?> {
        return meterComment.collectAsState()
    }

    @Composable
    override fun collectMeterFormatAsState(): State<MeterFormatDto?> {
        return meterFormat.collectAsState()
    }

    @Composable
    override fun collectMeterGpsAsState(): State<LatLon?> {
        return meterGps.collectAsState()
    }

    @Composable
    override fun collectMeterLocationAsState(): State<IdNamePairDto?> {
        return meterLocation.collectAsState()
    }

    @Composable
    override fun collectMeterLocationTypeAsState(): State<IdNamePairDto?> {
        return meterLocationType.collectAsState()
    }

    @Composable
    override fun collectMeterModelAsState(): State<MeterModelDto?> {
        return meterModelSelectionState.selectedModel
    }

    @Composable
    override fun collectMeterModelOptionsAsState(): State<List<MeterModelDto>> {
        return meterModelSelectionState.availableModels
    }

    @Composable
    override fun collectMeterNoteAsState(): State<String?> {
        return meterNote.collectAsState()
    }

    @Composable
    override fun collectMeterSequenceAsState(): State<String> {
        // This State is never null; an absent sequence shows as the empty string set up in hoist.
        return sequence.collectAsState()
    }

    @Composable
    override fun collectMeterSerialAsState(): State<String?> {
        return meterSerial.collectAsState()
    }

    @Composable
    override fun collectMeterSizeAsState(): State<MeterSizeDto?> {
        return meterModelSelectionState.selectedSize
    }

    @Composable
    override fun collectMeterSizeOptionsAsState(): State<List<MeterSizeDto>> {
        return meterModelSelectionState.availableSizes
    }

    @Composable
    override fun collectMiuAsState(): State<String?> {
        return miu.collectAsState()
    }

    @Composable
    override fun collectOccupierStatusAsState(): State<IdNamePairDto?> {
        return occupierStatus.collectAsState()
    }

    @Composable
    override fun collectPhoneAsState(): State<String?> {
        return phone.collectAsState()
    }

    @Composable
    override fun collectPropertyTypeAsState(): State<IdNamePairDto?> {
        return propertyType.collectAsState()
    }

    @Composable
    override fun collectWhat3WordsAsState(): State<String?> {
        return what3Words.collectAsState()
    }

    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
        // Builds a fresh snapshot and relies on AssetSectionData's equals, so the result is only
        // as fine-grained as that equality.
        return lastSubmittedForm.assetFormData != toAssetData()
    }

    fun isDataAltered(): Boolean {
        // With no baseline the form always counts as altered. Otherwise each field is compared in
        // turn, and the first mismatch returns true.
        val incomingAssetData = unmodifiedAssetData.value ?: return true

        if (incomingAssetData.meterSerial != meterSerial.value) return true
        // The sequence is compared after parsing. For example, a baseline of 12 and text "12"
        // match; text "" or "12a" parses to null and so differs from 12.
        if (incomingAssetData.meterSequence != sequence.value.toIntOrNull()) return true
        if (incomingAssetData.meterComment != meterComment.value) return true
        if (incomingAssetData.meterGps != meterGps.value) return true
        if (incomingAssetData.meterMiu != miu.value) return true
        // Dropdown fields are compared by id or itemId, so a different option object that has the
        // same id still counts as unchanged.
        if (incomingAssetData.meterFormatId != meterFormat.value?.id) return true
        if (incomingAssetData.meterBrandId != meterModelSelectionState.selectedBrand.value?.id) return true
        if (incomingAssetData.meterModelId != meterModelSelectionState.selectedModel.value?.id) return true
        if (incomingAssetData.meterSizeId != meterModelSelectionState.selectedSize.value?.id) return true
        if (incomingAssetData.phoneNumber != phone.value) return true
        if (incomingAssetData.occupierStatus != occupierStatus.value?.itemId) return true
        if (incomingAssetData.accountName != customerName.value) return true
        if (incomingAssetData.propertyType != propertyType.value?.itemId) return true
        if (incomingAssetData.locationCodeId != meterLocation.value?.itemId) return true
        if (incomingAssetData.locationTypeId != meterLocationType.value?.itemId) return true
        if (incomingAssetData.meterNote != meterNote.value) return true
        if (incomingAssetData.what3Words != what3Words.value) return true

        return false
    }

    /**
     * Uses the same field-to-property mapping as isDataAltered, so both methods must be edited
     * together when a field is added. Text in the sequence that does not parse is stored as null.
     */
    fun toAssetData(): AssetSectionData {
        return AssetSectionData.Builder().apply {
            setMeterSerial(meterSerial.value)
            setMeterSequence(sequence.value.toIntOrNull())
            setMeterComment(meterComment.value)
            setMeterGps(meterGps.value)
            setMeterMiu(miu.value)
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

    fun updateUnmodifiedAssetData(unmodifiedAssetData: AssetSectionData) {
        // Later isDataAltered calls compare against this value, so passing the just-saved data
        // makes the form read as unaltered.
        this.unmodifiedAssetData.value = unmodifiedAssetData
    }

    companion object {
        /**
         * Builds a new state with fresh flows on every call, so two hoisted states never share
         * field values. A sequence of 7 becomes the text "7", and a null sequence becomes "".
         */
        fun hoist(
            assetFormParameters: AssetFormParameters,
            assetSectionData: AssetSectionData?,
        ): AssetSectionState {

            // An explicit assetSectionData overrides the one carried by the parameters. The same
            // object also becomes the baseline, so isDataAltered starts out false as long as each
            // getBy lookup returns an option with the same id.
            val data = assetSectionData ?: assetFormParameters.assetSectionData
            val assetFieldOptions = assetFormParameters.assetFieldOptions

            // The brand, model and size ids go to MeterSelectionState.build together with the full
            // brand and size lists, so their initial selection is resolved there rather than
            // through the getBy lookups used for the other dropdowns.
            return AssetSectionState(
                assetFieldOptions = assetFormParameters.assetFieldOptions,
                meterModelSelectionState = MeterSelectionState.build(
                    allBrands = assetFormParameters.assetFieldOptions.meterBrandOptions,
                    allSizes = assetFormParameters.assetFieldOptions.allAvailableMeterSizes,
                    brandId = data.meterBrandId,
                    modelId = data.meterModelId,
                    sizeId = data.meterSizeId,
                ),

                isEnabled = assetFormParameters.isEnabled,
                unmodifiedAssetData = MutableStateFlow(data),

                assetFieldsEnabled = assetFormParameters.enabledFields,
                // fields
                meterSerial = MutableStateFlow(data.meterSerial),
                sequence = MutableStateFlow(data.meterSequence?.toString().orEmpty()),
                meterComment = MutableStateFlow(data.meterComment),
                meterGps = MutableStateFlow(data.meterGps),
                miu = MutableStateFlow(data.meterMiu),
                customerName = MutableStateFlow(data.accountName),
                phone = MutableStateFlow(data.phoneNumber),
                meterNote = MutableStateFlow(data.meterNote),

                meterFormat = MutableStateFlow(assetFieldOptions.getByMeterFormatId(data.meterFormatId)),
                meterLocation = MutableStateFlow(assetFieldOptions.getByMeterLocationId(data.locationCodeId)),
                meterLocationType = MutableStateFlow(assetFieldOptions.getByMeterLocationTypeId(data.locationTypeId)),
                occupierStatus = MutableStateFlow(assetFieldOptions.getByOccupierStatusId(data.occupierStatus)),
                propertyType = MutableStateFlow(assetFieldOptions.getByPropertyTypeId(data.propertyType)),

                what3Words = MutableStateFlow(data.what3Words),
            )
        }
    }
}
