/*
 * Holds one form field per editable meter attribute and keeps them in step with a meter and with
 * saved or unsaved JSON edits. parametersFrom builds the fields from a route: option lists with an
 * unknown entry at the head, and enabled flags taken from the route's hidden-field set. It also
 * wires observers so that a brand selection refills the model options and then the size options,
 * and a model selection refills the size options. setInternallyFrom copies a meter's values into
 * each field's internalData. hasChanges and observeAllChanges act on every AssetField property,
 * found by reflection, while the companion helpers serialize the form or apply JSON changes to it.
 */
package com.norvezo.common.ui.adapter

import app.db.LocationType
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.norvezo.common.R
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrand
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.MeterPipeType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.WasteWaterScheme
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.AssetDataSerializer
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils

/**
 * Every constructor property is an AssetField subtype, which the reflective fields list below
 * relies on; a new form field added here is picked up by hasChanges and observeAllChanges without
 * further wiring.
 */
data class AssetFormData(
    val meterSerial: AssetTextField,
    val sequence: AssetTextField,
    val miu: AssetTextField,
    val meterComment: AssetTextField,
    val phoneNumber: AssetTextField,
    val firstMeterNote: AssetTextField,
    val accountName: AssetTextField,
    val meterGps: AssetGpsField,
    val what3Words: AssetTextField,
    val meterFormat: AssetSpinnerField<String>,
    val meterBrand: AssetSpinnerField<MeterBrand>,
    val meterModel: MeterModelsAssetSpinnerField<MeterModel>,
    val meterSize: AssetSpinnerFieldWithHeaders<MeterSpinnerOption>,
    val collectionMethod: AssetSpinnerField<CollectionMethod>,
    val locationType: AssetSpinnerField<LocationType>,
    val industryType: AssetSpinnerField<MeterIndustryType>,
    val occupierStatus: AssetSpinnerField<String>,
    val pipeType: AssetSpinnerField<MeterPipeType>,
    val wasteWaterScheme: AssetSpinnerField<WasteWaterScheme>,
    val locationCode: AssetSpinnerField<LocationCodeEntity>,
) {
    // Every declared field holding an AssetField, collected by reflection
    private val fields = this::class.java.declaredFields.mapNotNull { property ->
        (property.get(this) as? AssetField<*>)
    }

    /**
     * A null meter clears every field; occupierStatus is always cleared, whatever
     * the meter holds.
     */
    fun setInternallyFrom(meter: Meter?) {
        // Every source value goes through safe calls, so a null meter reaches each line as null
        // rather than throwing.
        meterSerial.internalData = meter?.serial
        sequence.internalData = meter?.sequence?.toString()
        miu.internalData = meter?.miuString
        meterComment.internalData = meter?.comment
        phoneNumber.internalData = meter?.phoneNumber1
        // orEmpty turns missing notes into an empty list, so firstOrNull yields null; only the
        // first note's content is loaded, and later notes never reach the form.
        firstMeterNote.internalData = meter?.notes.orEmpty().firstOrNull()?.content
        accountName.internalData = meter?.accountName
        meterFormat.internalData = meter?.nullableMeterFormatName
        // Brand and model come from the Route singleton's lookups by the meter's ids, not from the
        // route passed to parametersFrom.
        meterBrand.internalData = Route.getInstance().meterBrands.getById(meter?.brand)
        meterModel.internalData = Route.getInstance().meterModels.getModelByModelId(meter?.model)
        // Sizes are searched in the full size list with medium headers (argument true), taking the
        // first entry whose id equals nominalSize; a header whose id matched would be chosen as
        // well.
        meterSize.internalData = Route.getInstance().meterSizes.getAllSizeNamesWithMediumHeaders(true)
            .firstOrNull { it.id == meter?.nominalSize }
        collectionMethod.internalData = meter?.collectionMethod
        locationType.internalData = meter?.locationType
        // Pipe type and waste water scheme are map lookups keyed by ptid and wwsid, so an id
        // missing from the map leaves the field null.
        pipeType.internalData = Route.getInstance().meterPipeTypes.ptidToWastePipe[meter?.ptid]
        wasteWaterScheme.internalData = Route.getInstance().wasteWaterSchemes.wwsidToWasteWaterScheme[meter?.wwsid]
        // Industry type is derived from the whole meter and is passed the meter even when it is
        // null.
        industryType.internalData = MeterIndustryType.industryTypeForMeter(meter)
        locationCode.internalData = meter?.meterLocationEntity
        occupierStatus.internalData = null
        meterGps.internalData = meter?.androidLocation()
        what3Words.internalData = meter?.what3words
    }

    /**
     * True as soon as one field reports a change since its last save; the remaining fields are not
     * checked once a match is found.
     */
    fun hasChanges() = fields.any { it.isAlteredSinceLastBeingSaved() }

    /**
     * The same callback is handed to every field, so it cannot tell which field changed, and
     * callers needing that must inspect the fields themselves.
     */
    fun observeAllChanges(invokedOnChange: () -> Unit) {
        fields.forEach { it.onChange(invokedOnChange) }
    }

    companion object {

        @JvmStatic
        fun serializedAssetFormData(data: AssetFormData, meter: Meter): JsonElement {
            // serializeNulls keeps empty fields in the tree as JSON null instead of dropping them.
            // The tree for AssetFormData is built by AssetDataSerializer, which is given the
            // meter, and not by Gson's default field walk.
            return GsonBuilder().serializeNulls()
                .registerTypeAdapter(AssetFormData::class.java, AssetDataSerializer(meter))
                .create()
                .toJsonTree(data)
        }

        @JvmStatic
        fun applySavedChanges(data: AssetFormData, json: JsonElement) {
            // Saved changes and unsaved changes go through the same loader method and differ only
            // in load type: reset here, update in applyUnsavedChanges.
            AssetJsonLoader(AssetJsonLoader.LoadType.reset).applySurveyChangesToAssetData(data, json)
        }

        @JvmStatic
        fun applyUnsavedChanges(data: AssetFormData, unsavedChanges: JsonElement) {
            AssetJsonLoader(AssetJsonLoader.LoadType.update).applySurveyChangesToAssetData(data, unsavedChanges)
        }

        @JvmStatic
        fun parametersFrom(route: Route): AssetFormData {
            // The hidden-field set is read once and passed to every configuration's
            // isFieldEnabled, so enabled flags are fixed when the form is built.
            val hiddenFields = route.provideHiddenAssetFields()

            // This localized string names the created location code and location type placeholders
            // and is meterFormat's default value; the brand and model placeholders use the literal
            // "Unknown" instead.
            val unknownStringForBrandsAndLocationsAndPipes = ResourceUtils.getString(R.string.unknown_titlecase)

            // Moving 'Unknown' value to the head of the list
            fun getListWithUnknown(options: MutableList<MeterBrand>): MutableList<MeterBrand> {
                // Matching is on the exact name "Unknown", and only the first match moves. For
                // example, [A, Unknown, B] becomes [Unknown, A, B], while [A, B] becomes
                // [Unknown(id 0), A, B].
                val unknownMeterIndex = options.indexOfFirst { it?.name == "Unknown" }
                if (unknownMeterIndex >= 0) {
                    val unknownMeter: MeterBrand = options[unknownMeterIndex]
                    // Remove
                    options.removeAt(unknownMeterIndex)
                    // And add it to the head of the list
                    options.add(0, unknownMeter)
                } else
                {
                    // Add item to the list and add it to the head of the list
                    val unknownBrand = MeterBrand().apply { id = 0; name = "Unknown" }
                    options.add(0, unknownBrand)
                }
                return options
            }

            // Moving the unknown location code to the head of the list, creating it when missing
            fun getListWithUnknownMeterLocationCode(options: MutableList<LocationCodeEntity>): MutableList<LocationCodeEntity> {
                // The location code placeholder is matched by code, not by name, and a created one
                // gets lid -1 with the localized unknown name.
                val unknownLocationIndex = options.indexOfFirst { it?.code == "UNKNWN" }
                if (unknownLocationIndex >= 0) {
                    val unknownLocation: LocationCodeEntity = options[unknownLocationIndex]
                    // Remove
                    options.removeAt(unknownLocationIndex)
                    // And add it to the head of the list
                    options.add(0, unknownLocation)
                } else {
                    val unknownLocation = LocationCodeEntity().apply {
                        code = "UNKNWN"
                        name = unknownStringForBrandsAndLocationsAndPipes
                        lid = -1
                    }
                    options.add(0, unknownLocation)
                }

                return options
            }

            fun getListWithUnknownWastePipe(options: MutableList<MeterPipeType>): MutableList<MeterPipeType> {
                // Pipe types and waste water schemes move an existing id -1 entry to the head but
                // never create one, unlike brands, location codes and location types, so these
                // lists can lack an unknown option.
                val unknownWastePipeIndex = options.indexOfFirst { it?.id == -1 }
                if (unknownWastePipeIndex >= 0) {
                    val unknownWastePipe: MeterPipeType = options[unknownWastePipeIndex]
                    // Remove
                    options.removeAt(unknownWastePipeIndex)
                    // And add it to the head of the list
                    options.add(0, unknownWastePipe)
                }
                return options
            }

            fun getListWithUnknownWasteWaterScheme(options: MutableList<WasteWaterScheme>): MutableList<WasteWaterScheme> {
                val unknownWasteWaterSchemeIndex = options.indexOfFirst { it?.id == -1 }
                if (unknownWasteWaterSchemeIndex >= 0) {
                    val unknownWasteWaterScheme: WasteWaterScheme = options[unknownWasteWaterSchemeIndex]
                    // Remove
                    options.removeAt(unknownWasteWaterSchemeIndex)
                    // And add it to the head of the list
                    options.add(0, unknownWasteWaterScheme)
                }
                return options
            }

            fun getListWithUnknownLocationType(options: MutableList<LocationType>): MutableList<LocationType> {
                // A location type is matched by mltid -1; when none exists, one is built with
                // mltid -1 and the localized unknown name, then placed first.
                val unknownIndex = options.indexOfFirst { it?.mltid == -1 }
                if (unknownIndex >= 0) {
                    val unknownOption: LocationType = options[unknownIndex]
                    // Remove
                    options.removeAt(unknownIndex)
                    // And add the unknown option it to the head of the list
                    options.add(0, unknownOption)
                } else {
                    fun constructOption(): LocationType {
                        return LocationType(
                            -1,
                            unknownStringForBrandsAndLocationsAndPipes
                            )
                    }
                    // Add item to the list
                    options.add(0, constructOption())
                }
                return options
            }


            // Each route collection is copied with toMutableList before the helpers reorder and
            // insert into it.
            val setMeterBrand = getListWithUnknown(route.meterBrands.values().toMutableList())

            // Models start empty and are filled only when the brand observer runs
            // updateModelsOptions for a selected brand.
            val defaultModels = arrayListOf<MeterModel>()

            val listWithLocationUnknown = getListWithUnknownMeterLocationCode(route.locationCodes.toMutableList())

            val listWithPipeUnknown = getListWithUnknownWastePipe(route.meterPipeTypes.toMutableList())
            val listWithWaterSchemeUnknown = getListWithUnknownWasteWaterScheme(route.wasteWaterSchemes.toMutableList())

            val listWithLocationTypeUnknown = getListWithUnknownLocationType(route.locationTypes.toMutableList())

            val setBrandAsContainer = AssetSpinnerField<MeterBrand>(
                baseOptionsList = setMeterBrand,
                enabled = AssetFormConfiguration.meterBrand.isFieldEnabled(hiddenFields),
                assetFormConfiguration = AssetFormConfiguration.meterBrand)

            val setModelAsContainer = MeterModelsAssetSpinnerField<MeterModel>(
                baseOptionsList = defaultModels,
                enabled = AssetFormConfiguration.meterModel.isFieldEnabled(hiddenFields),
                assetFormConfiguration = AssetFormConfiguration.meterModel)

            // Sizes also start empty; onBrandSelected or onModelSelected fills them.
            val setSizeAsContainer = AssetSpinnerFieldWithHeaders<MeterSpinnerOption>(
                baseOptionsList = arrayListOf(),
                enabled = AssetFormConfiguration.meterSize.isFieldEnabled(hiddenFields),
                assetFormConfiguration = AssetFormConfiguration.meterSize)

            // Detect and handle changes in brand combobox selection
            setBrandAsContainer.indexSelect.observeForever {
                // observeForever has no lifecycle owner, so these observers stay attached for as
                // long as the indexSelect objects live, and they hold the three fields and the
                // route.
                onBrandSelected(setModelAsContainer, setBrandAsContainer, setSizeAsContainer, route)
            }

            // Detect and handle changes in model combobox selection
            setModelAsContainer.indexSelect.observeForever {
                // A model change refreshes only the sizes; a brand change also goes through this
                // path whenever refreshing the models changes the model index.
                onModelSelected(setSizeAsContainer, route, setModelAsContainer)
            }


            // The sequence field is enabled only if its configuration allows it and
            // route.isAllowResequence is false. Collection method and industry type list every
            // enum value in declaration order.
            return AssetFormData(
                meterSerial = AssetTextField(
                    enabled = AssetFormConfiguration.meterSerial.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.meterSerial),
                sequence = AssetTextField(
                    enabled = AssetFormConfiguration.sequence.isFieldEnabled(hiddenFields)
                            && !route.isAllowResequence,
                    assetFormConfiguration = AssetFormConfiguration.sequence),
                miu = AssetTextField(
                    enabled = AssetFormConfiguration.miu.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.miu
                ),
                meterComment = AssetTextField(
                    enabled = AssetFormConfiguration.meterComment.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.meterComment
                ),
                phoneNumber = AssetTextField(
                    enabled = AssetFormConfiguration.phoneNumber.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.phoneNumber
                ),
                firstMeterNote = AssetTextField(
                    enabled = AssetFormConfiguration.firstMeterNote.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.firstMeterNote
                ),
                accountName = AssetTextField(
                    enabled = AssetFormConfiguration.accountName.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.accountName
                ),
                meterGps = AssetGpsField(
                    enabled = AssetFormConfiguration.meterGps.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.meterGps
                ),
                what3Words = AssetTextField(
                    enabled = AssetFormConfiguration.what3Words.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.what3Words
                ),
                meterFormat = AssetSpinnerField(
                    baseOptionsList = route.meterFormats.formatNames.toMutableList(),
                    defaultValue = unknownStringForBrandsAndLocationsAndPipes,
                    enabled = AssetFormConfiguration.meterFormat.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.meterFormat),
                meterBrand = setBrandAsContainer,
                meterModel = setModelAsContainer,
                meterSize = setSizeAsContainer,
                collectionMethod = AssetSpinnerField(
                    baseOptionsList = CollectionMethod.values().toMutableList(),
                    enabled = AssetFormConfiguration.cmid.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.cmid),
                locationType = AssetSpinnerField(
                    baseOptionsList = listWithLocationTypeUnknown,
                    enabled = AssetFormConfiguration.locationType.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.locationType),
                industryType = AssetSpinnerField(
                    baseOptionsList = MeterIndustryType.values().toMutableList(),
                    enabled = AssetFormConfiguration.domestic.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.domestic),
                occupierStatus = AssetSpinnerField(
                    baseOptionsList = ResourceUtils.getStringArray(R.array.occupier_statuses)
                        .toMutableList(),
                    enabled = AssetFormConfiguration.occupierStatus.isFieldEnabled(
                        hiddenFields
                    ),
                    assetFormConfiguration = AssetFormConfiguration.occupierStatus),
                locationCode = AssetSpinnerField(
                    baseOptionsList = listWithLocationUnknown,
                    enabled = AssetFormConfiguration.lid.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.lid
                ),
                pipeType = AssetSpinnerField(
                    baseOptionsList = listWithPipeUnknown,
                    enabled = AssetFormConfiguration.pipeType.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.pipeType),
                wasteWaterScheme = AssetSpinnerField(
                    baseOptionsList = listWithWaterSchemeUnknown,
                    enabled = AssetFormConfiguration.wasteWaterScheme.isFieldEnabled(hiddenFields),
                    assetFormConfiguration = AssetFormConfiguration.wasteWaterScheme),
            )
        }

        /**
         * We want to be sensitive to changes in combobox selection for brand and model comboboxes,
         * these combo boxes depend on each other.
         * On every brand selection changing we should update models options depending on selected brand
         * On every model selection changing we should update sizes options depending on selected model
         */
        private fun onBrandSelected(
            modelsIndexField: MeterModelsAssetSpinnerField<MeterModel>,
            brandIndexField: AssetSpinnerField<MeterBrand>,
            sizeIndexField: AssetSpinnerFieldWithHeaders<MeterSpinnerOption>,
            route: Route
        ) {
            // The model held before the refresh is read first, so it can be offered back to the
            // field once the options are replaced.
            fun updateModelsOptions() {
                val selectedModel = modelsIndexField.internalData

                // The !! requires a non-null list for the selected brand's id, including when no
                // brand is selected and the id is null.
                val brandModels = Route.getInstance().meterModels.getMeterModelsByBrandId(brandIndexField.internalData?.id)!!

                // Moving 'Unknown' value to the head of the list
                val unknownModelIndex = brandModels.indexOfFirst { it?.name == "Unknown" }
                // Same placement as for brands: an existing "Unknown" model moves to index 0,
                // otherwise a new one with id 0 is inserted there.
                if (unknownModelIndex >= 0) {
                    val unknownModel: MeterModel = brandModels[unknownModelIndex]
                    // Remove
                    brandModels.removeAt(unknownModelIndex)
                    // Add the 'unknownModel' to the head of the list
                    brandModels.add(0, unknownModel)
                }
                else
                {
                    // Add item to the list and add it to the head of the list
                    val unknownModel = MeterModel().apply { id = 0; name = "Unknown" }
                    brandModels.add(0, unknownModel)
                }


                // The options are replaced before updateValue receives the earlier selection, so
                // that value is checked against the new brand's models.
                modelsIndexField.optionData.value = brandModels
                modelsIndexField.updateValue(selectedModel)
            }

            // The previous size is kept, and the size list is rebuilt for the model id held by the
            // models field at this moment.
            fun updateSizesOptions() {
                val selectedSize = sizeIndexField.internalData
                val sizes = route.meterModelsToSizes.getSizeNamesWithHeadersByModelId(modelsIndexField.internalData?.id, true)
                sizeIndexField.optionData.value = sizes
                sizeIndexField.updateValue(selectedSize)
            }

            // Models must be refreshed before sizes, because updateSizesOptions reads the model
            // that updateModelsOptions has just settled.
            updateModelsOptions()
            updateSizesOptions()
        }


        /**
         * Same steps as updateSizesOptions inside onBrandSelected, so a change to how sizes are
         * refreshed has to be made in both places.
         */
        private fun onModelSelected(
            sizeIndexField: AssetSpinnerFieldWithHeaders<MeterSpinnerOption>,
            route: Route,
            modelsIndexField: MeterModelsAssetSpinnerField<MeterModel>
        ) {
            val selectedSize = sizeIndexField.internalData
            // A null model id is passed through unchanged, with headers requested (true), and what
            // it returns is set as the new size options.
            val sizes = route.meterModelsToSizes.getSizeNamesWithHeadersByModelId(modelsIndexField.internalData?.id, true)
            sizeIndexField.optionData.value = sizes
            // The size chosen before the refresh is handed back after the options change, in the
            // same order as for models.
            sizeIndexField.updateValue(selectedSize)
        }
    }
}
