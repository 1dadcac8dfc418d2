/*
 * Prepares a meter's asset data for the asset form and turns an edited form back into an upload
 * payload. buildMergedAssetParameters starts from the meter's own fields and lets JSON saved on a
 * read override them. It then adds per-field visibility from the route's hidden-field set and the
 * dropdown option lists. buildAssetJsonFromSubmission rebuilds that baseline with no read and
 * compares each submitted field against it. Only changed fields go into the JSON, with ids turned
 * back into names through route lookups, and null is returned when nothing changed.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetFormConfiguration
import com.norvezo.common.ui.adapter.MeterIndustryType
import com.norvezo.domain.LatLon
import com.norvezo.domain.utils.JsonUtils
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.R
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.syvivik.domain.assetformdata.AssetFieldOptions
import app.asset.AssetFieldVisibility
import com.norvezo.syvivik.domain.assetformdata.AssetFormParameters
import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import com.norvezo.syvivik.domain.validation.SubmittedForm
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.joda.time.DateTime

object AssetFormMapper {

    /**
     * Blank and null count as the same empty value, and surrounding spaces are ignored: "  AB1 "
     * against "AB1" is unchanged, and null against "" is unchanged.
     */
    fun isTextChanged(original: String?, modified: String?): Boolean {
        // Blank text becomes null before trimming, so a whitespace-only value never survives as an
        // empty string.
        val normalizedOriginal = original?.ifBlank { null }?.trim()
        val normalizedModified = modified?.ifBlank { null }?.trim()
        return normalizedOriginal != normalizedModified
    }

    /**
     * Zero and negative numbers count as absent: 0 against null is unchanged, while 5 against -1
     * is a change to absent.
     */
    fun isPositiveIntChanged(original: Int?, modified: Int?): Boolean {
        return original.takePositive() != modified.takePositive()
    }

    /**
     * Maps non-positive values to null, so ids and sequences use one representation for "not set".
     */
    fun Int?.takePositive(): Int? {
        return this?.takeIf { it > 0 }
    }

    /**
     * Each visibility flag in buildMergedAssetParameters goes through this check, which passes the
     * route's hidden-field keys to the configuration.
     */
    fun isAssetFieldEnabled(configuration: AssetFormConfiguration, hiddenFields: Set<String>): Boolean {
        return configuration.isFieldEnabled(hiddenFields)
    }

    /**
     * The baseline is built with a null read, so edits are compared with the meter's stored
     * values, not with overrides saved on an earlier read. A field appears in the result only when
     * it differs, and a cleared field is written as an explicit JSON null.
     */
    fun buildAssetJsonFromSubmission(meter: Meter, submittedForm: SubmittedForm, route: Route): JsonObject? {
        val mergedParams = buildMergedAssetParameters(meter, null, route)
        val original = mergedParams.assetSectionData
        val jsonToUpload = buildJsonObject {
            // A blank submitted serial is sent as null rather than as an empty string.
            if (isTextChanged(original.meterSerial, submittedForm.assetFormData.meterSerial)) {
                put(AssetFormConfiguration.meterSerial.jsonKey, submittedForm.assetFormData.meterSerial?.ifBlank { null })
            }
            if (isTextChanged(original.meterComment, submittedForm.assetFormData.meterComment)) {
                put(AssetFormConfiguration.meterComment.jsonKey, submittedForm.assetFormData.meterComment?.ifBlank { null })
            }
            if (isTextChanged(original.meterMiu, submittedForm.assetFormData.meterMiu)) {
                put(AssetFormConfiguration.miu.jsonKey, submittedForm.assetFormData.meterMiu?.ifBlank { null })
            }
            // A new non-positive sequence is sent as null because takePositive drops it.
            if (isPositiveIntChanged(original.meterSequence, submittedForm.assetFormData.meterSequence)) {
                put(AssetFormConfiguration.sequence.jsonKey, submittedForm.assetFormData.meterSequence.takePositive())
            }
            if (isPositiveIntChanged(original.meterFormatId, submittedForm.assetFormData.meterFormatId)) {
                // The format is sent by name, not id; an id missing from the route's formats sends
                // null.
                val format = route.meterFormats.formatById[submittedForm.assetFormData.meterFormatId.takePositive()]
                put(AssetFormConfiguration.meterFormat.jsonKey, format?.name)
            }
            if (isPositiveIntChanged(original.meterBrandId, submittedForm.assetFormData.meterBrandId)) {
                // Brand, model and size follow the same pattern, and a blank name is also sent as
                // null.
                val brand = route.meterBrands.getById(submittedForm.assetFormData.meterBrandId.takePositive())
                put(AssetFormConfiguration.meterBrand.jsonKey, brand?.name?.takeIf { it.isNotBlank() })
            }
            if (isPositiveIntChanged(original.meterModelId, submittedForm.assetFormData.meterModelId)) {
                val model = route.meterModels.getModelByModelId(submittedForm.assetFormData.meterModelId.takePositive())
                put(AssetFormConfiguration.meterModel.jsonKey, model?.name?.takeIf { it.isNotBlank() })
            }
            if (isPositiveIntChanged(original.meterSizeId, submittedForm.assetFormData.meterSizeId)) {
                val size = route.meterSizes.getById(submittedForm.assetFormData.meterSizeId.takePositive())
                put(AssetFormConfiguration.meterSize.jsonKey, size?.name?.takeIf { it.isNotBlank() })
            }
            if (isPositiveIntChanged(original.locationCodeId, submittedForm.assetFormData.locationCodeId)) {
                put(AssetFormConfiguration.lid.jsonKey, submittedForm.assetFormData.locationCodeId.takePositive())
            }
            // A changed note is sent as a new note object stamped with the current time, and its
            // fields are copied from the entity's JSON form for this meter. A blank note gives
            // null content.
            if (isTextChanged(original.meterNote, submittedForm.assetFormData.meterNote)) {
                val noteText = submittedForm.assetFormData.meterNote?.ifBlank { null }
                val meterNote = MeterNoteEntity(
                    timeString = DateTime().let { Conversion.NORVEZO_ISO8601.print(it) },
                    content = noteText
                )
                putJsonObject(AssetFormConfiguration.firstMeterNote.jsonKey) {
                    meterNote.toJsonObject(meter).forEach { (field, value) -> put(field, value) }
                }
            }
            // The status is a 1-based position in the occupier-status string array, so status 2
            // sends the array's second entry. Null or 0 gives index -1, which getOrNull turns into
            // null.
            if (isPositiveIntChanged(original.occupierStatus, submittedForm.assetFormData.occupierStatus)) {
                val status = ResourceUtils.getStringArray(R.array.dialog_asset_occupier_status)
                    .getOrNull((submittedForm.assetFormData.occupierStatus ?: 0) - 1)
                put(AssetFormConfiguration.occupierStatus.jsonKey, status?.ifBlank { null })
            }
            if (isTextChanged(original.phoneNumber, submittedForm.assetFormData.phoneNumber)) {
                put(AssetFormConfiguration.phoneNumber.jsonKey, submittedForm.assetFormData.phoneNumber.ifBlank { null })
            }
            if (isTextChanged(original.accountName, submittedForm.assetFormData.accountName)) {
                put(AssetFormConfiguration.accountName.jsonKey, submittedForm.assetFormData.accountName.ifBlank { null })
            }
            // The nested Mltid holds the submitted id as it is, without takePositive, so a cleared
            // type sends {"Mltid": null}.
            if (isPositiveIntChanged(original.locationTypeId, submittedForm.assetFormData.locationTypeId)) {
                putJsonObject(AssetFormConfiguration.locationType.jsonKey) {
                    put("Mltid", submittedForm.assetFormData.locationTypeId)
                }
            }
            // GPS uses LatLon's tolerance comparison instead of plain equality. A removed location
            // is sent as null, and any other change is sent as a lat/lon object.
            if (LatLon.notEqualsWithTol(original.meterGps, submittedForm.assetFormData.meterGps)) {
                if (submittedForm.assetFormData.meterGps == null) {
                    put(AssetFormConfiguration.meterGps.jsonKey, null)
                } else {
                    putJsonObject(AssetFormConfiguration.meterGps.jsonKey) {
                        put("lat", submittedForm.assetFormData.meterGps?.lat)
                        put("lon", submittedForm.assetFormData.meterGps?.lon)
                    }
                }
            }
            // Property type uses plain equality. A null submitted type counts as 1, and only 1 is
            // sent as domestic true.
            if (original.propertyType != submittedForm.assetFormData.propertyType) {
                put(AssetFormConfiguration.domestic.jsonKey, (submittedForm.assetFormData.propertyType ?: 1) == 1)
            }
        }
        // An empty object becomes null, so callers can tell that there is nothing to upload.
        return jsonToUpload.takeIf { it.isNotEmpty() }
    }

    /**
     * Fills the form's section data, then adds visibility flags, dropdown options and the
     * asset-management switch. When read carries saved asset JSON, each known key in it replaces
     * the value taken from the meter.
     */
    fun buildMergedAssetParameters(meter: Meter, read: Read?, route: Route): AssetFormParameters {
        val r = AssetSectionData.Builder().apply {
            meterSerial = meter.serial
            // Missing comment, MIU, phone and account values start as "", which the text
            // comparison treats the same as null.
            meterComment = meter.comment ?: ""
            meterMiu = meter.miuString ?: ""
            meterSequence = meter.sequence
            meterFormatId = meter.mfid
            meterBrandId = meter.brand
            meterModelId = meter.model
            meterSize = meter.nominalSize
            // A non-positive code on the meter falls back to the lid of the meter's location
            // entity.
            locationCodeId = meter.locationCodeId.takePositive() ?: meter.meterLocationEntity?.lid
            meterNote = meter.notes?.firstOrNull()?.content.orEmpty()
            what3Words = meter.what3words
            // The starting status is always 1, whatever the meter holds, so submitting status 1
            // without a read override never counts as a change.
            occupierStatus = 1
            phoneNumber = meter.phoneNumber1 ?: ""
            accountName = meter.accountName ?: ""
            locationTypeId = meter.locationType?.mltid
            // Coordinates are used only when the meter's gpsLocation string is non-blank.
            // Otherwise GPS starts as null.
            meterGps = if (meter.gpsLocation.isNullOrBlank()) {
                null
            } else {
                LatLon(meter.latitude, meter.longitude)
            }
            propertyType =
                (if (meter.isDomestic) MeterIndustryType.domestic else MeterIndustryType.nonDomestic).id

            // Values saved with the read override the meter's own values
            read?.assetFormDataAsString.takeIf { !it.isNullOrBlank() }?.let { jsonData ->
                val assetFormData = Json.parseToJsonElement(jsonData) as? JsonObject ?: return@let

                // Keys that match no case are ignored. A key whose value cannot be read as
                // expected overwrites the meter value with null rather than keeping it.
                assetFormData.keys.forEach { name ->
                    when (name) {
                        // A missing or non-text value replaces the "" set above with null.
                        AssetFormConfiguration.meterSerial.jsonKey -> meterSerial = JsonUtils.contentOrNull(assetFormData[name])
                        AssetFormConfiguration.meterComment.jsonKey -> meterComment = JsonUtils.contentOrNull(assetFormData[name])
                        AssetFormConfiguration.miu.jsonKey -> meterMiu = JsonUtils.contentOrNull(assetFormData[name])
                        AssetFormConfiguration.sequence.jsonKey -> meterSequence = JsonUtils.intOrNull(assetFormData[name])
                        AssetFormConfiguration.meterFormat.jsonKey -> {
                            // A missing format name falls back to a fixed default name. The id
                            // comes from Route.instance's formats, and an unknown name leaves it
                            // null.
                            val formatName = JsonUtils.contentOrNull(assetFormData[name]) ?: "8.2"
                            meterFormatId = Route.instance.meterFormats.formatByName[formatName]?.mfid
                        }

                        // Brand, size and the other name-based keys are turned back into ids by
                        // looking the name up in Route.instance, so a renamed or removed entry
                        // yields null.
                        AssetFormConfiguration.meterBrand.jsonKey -> {
                            val brand = JsonUtils.contentOrNull(assetFormData[name]) ?: "Unknown"
                            meterBrandId = Route.instance.meterBrands.getByName(brand)?.id
                        }

                        // A model is found by its brand and model names together. The brand name
                        // is read from the same saved JSON, with "Unknown" used when that key is
                        // absent.
                        AssetFormConfiguration.meterModel.jsonKey -> {
                            val model = JsonUtils.contentOrNull(assetFormData[name]) ?: "Unknown"
                            val brand = assetFormData[AssetFormConfiguration.meterBrand.jsonKey]?.let {
                                it.jsonPrimitive.contentOrNull
                            } ?: "Unknown"
                            meterModelId =
                                Route.instance.meterModels.getByBrandNameAndModelName(brand, model)?.id
                        }

                        AssetFormConfiguration.meterSize.jsonKey -> {
                            val size = JsonUtils.contentOrNull(assetFormData[name]) ?: "Unknown"
                            meterSize = Route.instance.meterSizes.getByName(size)?.id
                        }

                        // A missing lid is looked up as -1. Only a lid present in Route.instance's
                        // location codes is kept.
                        AssetFormConfiguration.lid.jsonKey -> {
                            val lid = JsonUtils.intOrNull(assetFormData[name]) ?: -1
                            locationCodeId = Route.instance.locationCodes.getById(lid)?.lid
                        }

                        // Only the "Content" field of the saved note object is used. Its time is
                        // not carried into the form.
                        AssetFormConfiguration.firstMeterNote.jsonKey -> {
                            val meterNote: JsonObject? = JsonUtils.jsonObjectOrNull(assetFormData[name])
                            this.meterNote = JsonUtils.contentOrNull(meterNote?.get("Content"))
                        }

                        // This reverses the submission mapping from a name to a 1-based position.
                        // The second entry gives 2, and an unknown name gives index -1, then 0,
                        // then null.
                        AssetFormConfiguration.occupierStatus.jsonKey -> {
                            val statuses = ResourceUtils.getStringArray(R.array.dialog_asset_occupier_status)
                            val occupierStatusName = JsonUtils.contentOrNull(assetFormData[name])
                            val index = statuses.indexOfFirst { it == occupierStatusName }
                            occupierStatus = (index + 1).takePositive()
                        }

                        AssetFormConfiguration.phoneNumber.jsonKey -> phoneNumber = JsonUtils.contentOrNull(assetFormData[name])
                        AssetFormConfiguration.accountName.jsonKey -> accountName = JsonUtils.contentOrNull(assetFormData[name])
                        // The id is read from the nested "Mltid" field and kept only if
                        // Route.instance knows that location type.
                        AssetFormConfiguration.locationType.jsonKey -> {
                            val locationTypeJson = assetFormData[name] as? JsonObject
                            val id = JsonUtils.positiveIdOrDefault(locationTypeJson?.get("Mltid"))
                            locationTypeId = Route.instance.locationTypes.getById(id)?.mltid
                        }

                        // A missing or non-numeric coordinate becomes 0.0. The location is dropped
                        // to null when either coordinate is exactly 0.0, so lat 51.5 with lon 0.0
                        // gives no GPS.
                        AssetFormConfiguration.meterGps.jsonKey -> {
                            meterGps = JsonUtils.jsonObjectOrNull(assetFormData[name])?.let {
                                val lat = it["lat"]?.let { element -> JsonUtils.jsonPrimitiveOrNull(element) }?.doubleOrNull ?: 0.0
                                val lon = it["lon"]?.let { element -> JsonUtils.jsonPrimitiveOrNull(element) }?.doubleOrNull ?: 0.0
                                LatLon(lat, lon).takeIf { latLon -> latLon.lat != 0.0 && latLon.lon != 0.0 }
                            }
                        }

                        // Only an explicit false selects non-domestic. A missing or non-boolean
                        // value selects domestic.
                        AssetFormConfiguration.domestic.jsonKey -> {
                            propertyType = if (JsonUtils.booleanOrNull(assetFormData[name]) == false) {
                                MeterIndustryType.nonDomestic.id
                            } else {
                                MeterIndustryType.domestic.id
                            }
                        }
                    }
                }
            }
        }.build()

        // Create meter brand hierarchy for dropdowns
        val meterDtoFactory = MeterDtoFactory(route)
        // The factory builds the brand and size dropdown data from the route passed in, not from
        // Route.instance.
        val (meterBrands, meterSizes) = meterDtoFactory.createMeterBrandHierarchy()
        // Every visibility flag below is checked against this one set of hidden field keys.
        val hiddenFields = route.provideHiddenAssetFields()

        // Create field visibility configuration
        val showAssetManagement = route.showAssetManagement() && !meter.isAdhoc

        // Use configuration-based visibility checks with route-specific availability
        val fieldVisibility = AssetFieldVisibility(
            showMeterSerial = isAssetFieldEnabled(AssetFormConfiguration.meterSerial, hiddenFields),
            enableMeterSequence = isAssetFieldEnabled(AssetFormConfiguration.sequence, hiddenFields) && !route.isAllowResequence,
            showMeterGPS = isAssetFieldEnabled(AssetFormConfiguration.meterGps, hiddenFields),
            enableMeterMiu = isAssetFieldEnabled(AssetFormConfiguration.miu, hiddenFields),
            showMeterFormat = isAssetFieldEnabled(AssetFormConfiguration.meterFormat, hiddenFields),
            showMeterBrand = isAssetFieldEnabled(AssetFormConfiguration.meterBrand, hiddenFields),
            showMeterModel = isAssetFieldEnabled(AssetFormConfiguration.meterModel, hiddenFields),
            showMeterSize = isAssetFieldEnabled(AssetFormConfiguration.meterSize, hiddenFields),
            showPhoneNumber = isAssetFieldEnabled(AssetFormConfiguration.phoneNumber, hiddenFields),
            showOccupier = isAssetFieldEnabled(AssetFormConfiguration.occupierStatus, hiddenFields),
            showAccountName = isAssetFieldEnabled(AssetFormConfiguration.accountName, hiddenFields),
            showDomestic = isAssetFieldEnabled(AssetFormConfiguration.domestic, hiddenFields),
            showLID = isAssetFieldEnabled(AssetFormConfiguration.lid, hiddenFields),
            showLocationType = isAssetFieldEnabled(AssetFormConfiguration.locationType, hiddenFields),
            showMeterComment = isAssetFieldEnabled(AssetFormConfiguration.meterComment, hiddenFields),
            showFirstMeterNote = isAssetFieldEnabled(AssetFormConfiguration.firstMeterNote, hiddenFields),
            showWhat3words = isAssetFieldEnabled(AssetFormConfiguration.what3Words, hiddenFields)
        )

        // Create dropdown options
        val meterFormatDtos = meterDtoFactory.createMeterFormats()
        // Occupier ids are 1-based positions in the string array, matching the index mapping used
        // in both directions above.
        val occupierStatusList =
            ResourceUtils.getStringArray(R.array.dialog_asset_occupier_status).mapIndexed { index, s -> IdNamePairDto(index + 1, s) }
        // Industry-type options use each enum entry's own id, which is the id stored in
        // propertyType.
        val meterIndustryType =
            MeterIndustryType.entries.map { iit -> IdNamePairDto(iit.id, iit.displayedText) }
        // Location types and codes are listed from Route.instance. A code without a name is shown
        // with an empty label.
        val locationTypeList = Route.instance.locationTypes.toList().map { IdNamePairDto(it.mltid, it.name) }
        val locationCodeList = Route.instance.locationCodes.toList().map { IdNamePairDto(it.lid, it.name ?: "") }

        val dropdownOptions = AssetFieldOptions(
            meterBrands = meterBrands,
            meterSizes = meterSizes,
            meterFormats = meterFormatDtos,
            occupierStatuses = occupierStatusList,
            industryTypes = meterIndustryType,
            locations = locationCodeList,
            locationTypes = locationTypeList
        )

        // The merged section data is returned together with visibility, options and the
        // asset-management switch, which is always off for ad hoc meters.
        return AssetFormParameters(
            assetSectionData = r,
            fieldVisibility = fieldVisibility,
            dropdownOptions = dropdownOptions,
            showAssetManagement = showAssetManagement
        )
    }
}
