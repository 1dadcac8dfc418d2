/*
 * Supplies fixed sample values for an asset form through the IAssetSectionContent contract, with
 * no data source behind them. Each collect function wraps a constant in remember {
 * mutableStateOf(...) }. The value is therefore created on the first composition at that call site
 * and kept across recompositions. The returned State is read-only to callers, and nothing in the
 * class writes to it, so every value stays at its initial setting. Several selections are seeded
 * with the first entry of the lists in fieldOptions, so those lists must stay non-empty.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvezo.syvivik.domain.assetformdata.AssetFieldOptions
import com.norvezo.syvivik.domain.assetformdata.AssetFieldsEnabled
import com.norvezo.syvivik.domain.assetformdata.IAssetSectionContent
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto
import com.norvezo.domain.utils.data.IdNamePairDto

class PreviewAssetSectionState : IAssetSectionContent {
    /**
     * All seventeen flags are true, so every field is enabled.
     */
    private val fieldsEnabled = AssetFieldsEnabled(true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true)
    /**
     * Built once per instance and shared by the overridden getters and by the collect functions
     * that take first() from its lists. Emptying any list read through first() makes that collect
     * function throw NoSuchElementException during composition.
     */
    private val fieldOptions =
        AssetFieldOptions(
            listOf(MeterBrandDto(1, "Itron", emptyList())),
            emptyList(),
            emptyList(),
            listOf(IdNamePairDto(1, "Seems unusual")),
            listOf(IdNamePairDto(1, "Non Domestic")),
            listOf(IdNamePairDto(1, "Outside")),
            listOf(IdNamePairDto(1, "Rustic")),
        )

    /**
     * Both getters return the same stored instances on every access rather than building new ones.
     */
    override val assetFieldsEnabled: AssetFieldsEnabled get() = fieldsEnabled
    override val assetFieldOptions: AssetFieldOptions get() = fieldOptions

    /**
     * Not an override. Like the other error states here, it starts non-null and is never updated,
     * so its value stays fixed for the life of the composition.
     */
    @Composable
    fun collectCustomerNameErrorAsState(): State<String?> = remember { mutableStateOf<String?>("") }

    @Composable
    override fun collectCustomerNameAsState(): State<String> = remember { mutableStateOf("Account Name Example") }

    @Composable
    override fun collectOccupierStatusAsState(): State<IdNamePairDto?> = remember { mutableStateOf(assetFieldOptions.occupierStatusOptions.first()) }

    @Composable
    override fun collectMeterBrandAsState(): State<IGroupableSelectOption?> = remember { mutableStateOf(null) }

    @Composable
    override fun collectMeterSizeAsState(): State<IGroupableSelectOption?> = remember { mutableStateOf(null) }

    @Composable
    override fun collectMeterLocationTypeAsState(): State<IdNamePairDto?> = remember { mutableStateOf(assetFieldOptions.meterLocationTypeOptions.first()) }

    @Composable
    override fun collectPropertyTypeAsState(): State<IdNamePairDto?> = remember { mutableStateOf(assetFieldOptions.propertyTypeOptions.first()) }

    /**
     * Not an override, and built inline rather than taken from fieldOptions, so it does not depend
     * on the option lists.
     */
    @Composable
    fun collectPipeTypeAsState(): State<IdNamePairDto?> = remember { mutableStateOf(IdNamePairDto(1, "Iron")) }

    @Composable
    override fun collectMeterLocationAsState(): State<IdNamePairDto?> = remember { mutableStateOf(assetFieldOptions.meterLocationOptions.first()) }

    @Composable
    fun collectWasteWaterSchemeAsState(): State<IdNamePairDto?> = remember { mutableStateOf(IdNamePairDto(1, "None")) }

    @Composable
    fun collectMeterNoteErrorAsState(): State<String?> = remember { mutableStateOf("") }

    @Composable
    override fun collectMeterFormatAsState(): State<MeterFormatDto?> = remember { mutableStateOf(null) }

    @Composable
    override fun collectMeterSequenceAsState(): State<String> = remember { mutableStateOf("50") }

    @Composable
    override fun collectWhat3WordsAsState(): State<String> = remember  { mutableStateOf("What3Words") }

    @Composable
    override fun collectMeterNoteAsState(): State<String> = remember { mutableStateOf("This is a meter note") }

    @Composable
    override fun collectMeterModelOptionsAsState(): State<List<IGroupableSelectOption>> = remember { mutableStateOf(assetFieldOptions.meterBrandOptions.first().models) }

    @Composable
    override fun collectMeterSizeOptionsAsState(): State<List<IGroupableSelectOption>> = remember { mutableStateOf(assetFieldOptions.allAvailableMeterSizes) }


    @Composable
    override fun collectMeterBrandOptionsAsState(): State<List<IGroupableSelectOption>> = remember { mutableStateOf(assetFieldOptions.meterBrandOptions) }

    @Composable
    override fun collectMeterCommentAsState(): State<String> = remember { mutableStateOf("This is the meter comment") }

    @Composable
    fun collectMeterCommentErrorAsState(): State<String?> = remember { mutableStateOf("") }

    @Composable
    fun collectMeterSerialErrorAsState(): State<String?> = remember { mutableStateOf("") }

    /**
     * Null is the only value ever held, so no focus-on-error event is ever signalled.
     */
    @Composable
    fun collectFocusOnErrorEventAsState(): State<Unit?> = remember { mutableStateOf(null) }

    @Composable
    override fun collectMeterSerialAsState(): State<String> = remember { mutableStateOf("EXAMPLESERIAL") }

    @Composable
    fun collectPhoneErrorAsState(): State<String?> = remember { mutableStateOf("") }

    @Composable
    override fun collectMeterModelAsState(): State<IGroupableSelectOption?> = remember { mutableStateOf(null) }

    @Composable
    override fun collectMiuAsState(): State<String> = remember { mutableStateOf("6489721") }

    @Composable
    override fun collectPhoneAsState(): State<String> = remember { mutableStateOf("1890222222") }

    /**
     * No coordinates are supplied, so consumers see the null case for the GPS position.
     */
    @Composable
    override fun collectMeterGpsAsState(): State<LatLon?> = remember { mutableStateOf(null) }

    @Composable
    fun collectMiuErrorAsState(): State<String?> = remember { mutableStateOf("") }

    /**
     * Does nothing. No error state in this class is ever written, so calling it has no visible
     * effect.
     */
    fun clearErrors() {}
}
