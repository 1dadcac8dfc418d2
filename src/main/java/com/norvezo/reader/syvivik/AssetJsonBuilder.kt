/*
 * Translates between a meter's asset details and the JSON form of them, in both directions.
 * buildMergedAssetParameters starts from the meter's own values and lets any asset JSON stored on
 * a read override them field by field. It then attaches per-field enabled flags and the option
 * lists the form offers. buildAssetJsonFromSubmission calls it with no read, so the meter's values
 * serve as the baseline. It writes only the fields the submitted form changed against that
 * baseline, mapping ids back to the names or objects the JSON expects. Both directions use the
 * same jsonKey constants and the same 1-based occupier status scheme, so a change to one side must
 * be mirrored in the other.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.assetformdata.AssetFieldOptions
import com.norvezo.syvivik.domain.assetformdata.AssetFieldsEnabled
import com.norvezo.syvivik.domain.assetformdata.AssetFormParameters
import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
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
import com.norvezo.syvivik.domain.validation.SubmittedForm
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.joda.time.DateTime

/**
 * Converts a [SubmittedForm]'s typed `assetFormData` to the asset JSON sent at submission time,
 * and assembles the merged [AssetFormParameters] for a meter.
 */
object AssetJsonBuilder {

    // Blank values count as absent; surrounding whitespace is ignored in the comparison.
    private fun isStringChanged(current: String?, submitted: String?): Boolean {
        // For example, "  A12 " against "A12" is unchanged, and "" against null is unchanged,
        // while "A12" against null counts as a change.
        return current.nullIfBlank()?.trim() != submitted.nullIfBlank()?.trim()
    }

    /**
     * Zero and negative ids count as absent, the same as null. So 0 against null is unchanged,
     * while 3 against 0 is a change.
     */
    private fun isPositiveIdChanged(current: Int?, submitted: Int?): Boolean {
        return current.positiveIdOrNull() != submitted.positiveIdOrNull()
    }

    /**
     * Maps any id that is not strictly positive to null, so that 0, -1 and null all compare equal
     * and are written as JSON null.
     */
    fun Int?.positiveIdOrNull(): Int? = this?.takeIf { it > 0 }

    private fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    /**
     * Delegates to the configuration's own isFieldEnabled, passing the route's set of hidden asset
     * field names.
     */
    internal fun AssetFormConfiguration.isFieldEnabledFor(hiddenAssetFields: Set<String>): Boolean =
        isFieldEnabled(hiddenAssetFields)

    /**
     * Returns null when no field differs from the meter's baseline, so callers can tell that there
     * is nothing to send. A field that was cleared is still written, with a JSON null value, so
     * that its key records the removal.
     */
    fun buildAssetJsonFromSubmission(
        meter: Meter,
        submittedForm: SubmittedForm,
        route: Route
    ): JsonObject? {
        // Built without a read, so the comparison runs against the meter's stored values only and
        // not against asset data saved on an earlier read. Its occupier status is therefore always
        // 1.
        val emptyJsonObject = buildMergedAssetParameters(
            meter = meter,
            read = null,
            route = route
        ).assetSectionData
        val currentParams = submittedForm.assetFormData

        return buildJsonObject {
            // The comparison trims the value, but the value written keeps any surrounding
            // whitespace; only blank strings become null. The same holds for comment, MIU and note
            // below.
            if (isStringChanged(emptyJsonObject.meterSerial, currentParams.meterSerial)) {
                put(
                    key = AssetFormConfiguration.meterSerial.jsonKey,
                    value = currentParams.meterSerial.nullIfBlank()
                )
            }
            if (isStringChanged(emptyJsonObject.meterComment, currentParams.meterComment)) {
                put(
                    key = AssetFormConfiguration.meterComment.jsonKey,
                    value = currentParams.meterComment.nullIfBlank()
                )
            }
            if (isStringChanged(emptyJsonObject.meterMiu, currentParams.meterMiu)) {
                put(
                    key = AssetFormConfiguration.miu.jsonKey,
                    value = currentParams.meterMiu.nullIfBlank()
                )
            }
            // The sequence is written as the bare number. A non-positive submitted value becomes
            // JSON null.
            if (isPositiveIdChanged(emptyJsonObject.meterSequence, currentParams.meterSequence)) {
                put(
                    key = AssetFormConfiguration.sequence.jsonKey,
                    value = currentParams.meterSequence.positiveIdOrNull()
                )
            }
            // The JSON carries the format's name, not its id. An id with no entry in the route's
            // formatById map writes null, even though the id itself counted as changed.
            if (isPositiveIdChanged(emptyJsonObject.meterFormatId, currentParams.meterFormatId)) {
                put(
                    key = AssetFormConfiguration.meterFormat.jsonKey,
                    value = route.meterFormats.formatById[currentParams.meterFormatId.positiveIdOrNull()]?.name
                )
            }
            // Brand, model and size below are likewise resolved to names through the route's
            // lists. A missing entry or a blank name is written as null.
            if (isPositiveIdChanged(emptyJsonObject.meterBrandId, currentParams.meterBrandId)) {
                put(
                    key = AssetFormConfiguration.meterBrand.jsonKey,
                    value = route.meterBrands.getById(currentParams.meterBrandId.positiveIdOrNull())?.name.nullIfBlank()
                )
            }
            if (isPositiveIdChanged(emptyJsonObject.meterModelId, currentParams.meterModelId)) {
                put(
                    key = AssetFormConfiguration.meterModel.jsonKey,
                    value = route.meterModels.getModelByModelId(currentParams.meterModelId.positiveIdOrNull())?.name.nullIfBlank()
                )
            }
            if (isPositiveIdChanged(emptyJsonObject.meterSizeId, currentParams.meterSizeId)) {
                put(
                    key = AssetFormConfiguration.meterSize.jsonKey,
                    value = route.meterSizes.getById(currentParams.meterSizeId.positiveIdOrNull())?.name.nullIfBlank()
                )
            }
            // Unlike brand or size, the location code is written as its numeric id, which is how
            // buildMergedAssetParameters reads it back.
            if (isPositiveIdChanged(emptyJsonObject.locationCodeId, currentParams.locationCodeId)) {
                put(
                    key = AssetFormConfiguration.lid.jsonKey,
                    value = currentParams.locationCodeId.positiveIdOrNull()
                )
            }
            // A changed note is sent as a nested object: the meter id, the new content and a
            // timestamp of the current moment, with Reading and DeleteFlagOverride explicitly
            // null. A cleared note still sends the object, with Content set to null.
            if (isStringChanged(emptyJsonObject.meterNote, currentParams.meterNote)) {
                val noteEntity = MeterNoteEntity(
                    content = currentParams.meterNote.nullIfBlank(),
                    time = Conversion.NORVEZO_ISO8601.print(DateTime())
                )
                putJsonObject(
                    key = AssetFormConfiguration.firstMeterNote.jsonKey,
                    builderAction = {
                        put(
                            key = "MeterId",
                            element = JsonPrimitive(meter.id)
                        )
                        put(
                            key = "Content",
                            element = JsonPrimitive(noteEntity.content)
                        )
                        put(
                            key = "Reading",
                            element = JsonNull
                        )
                        put(
                            key = "ReadTimestamp",
                            element = JsonPrimitive(noteEntity.time)
                        )
                        put(
                            key = "DeleteFlagOverride",
                            element = JsonNull
                        )
                    }
                )
            }
            // The status id is 1-based into the string resource array. Id 2 gives index 1, the
            // second string. A null id gives index -1, so getOrNull yields null and JSON null is
            // written. Since the baseline is always 1, a submitted 1 never reaches this branch.
            if (isPositiveIdChanged(emptyJsonObject.occupierStatus, currentParams.occupierStatus)) {
                val occupierText = ResourceUtils.getStringArray(R.array.fsh_asset_occupier_statuses)
                    .getOrNull(currentParams.occupierStatus.takeIf { it != null }?.minus(1) ?: -1)
                put(
                    key = AssetFormConfiguration.occupierStatus.jsonKey,
                    value = occupierText.nullIfBlank()
                )
            }
            // The blank check here does not trim, but the change test does. So a value that is
            // only whitespace is unchanged against a blank baseline and is never written.
            if (isStringChanged(emptyJsonObject.phoneNumber, currentParams.phoneNumber)) {
                put(
                    key = AssetFormConfiguration.phoneNumber.jsonKey,
                    value = currentParams.phoneNumber.takeIf { it.isNotBlank() }
                )
            }
            if (isStringChanged(emptyJsonObject.accountName, currentParams.accountName)) {
                put(
                    key = AssetFormConfiguration.accountName.jsonKey,
                    value = currentParams.accountName.takeIf { it.isNotBlank() }
                )
            }
            // The location type is wrapped in an object keyed "Mltid". An absent or non-positive
            // id is written as 0 rather than null.
            if (isPositiveIdChanged(emptyJsonObject.locationTypeId, currentParams.locationTypeId)) {
                putJsonObject(
                    key = AssetFormConfiguration.locationType.jsonKey,
                    builderAction = {
                        put(
                            key = "Mltid",
                            element = JsonPrimitive(submittedForm.assetFormData.locationTypeId.positiveIdOrNull() ?: 0)
                        )
                    }
                )
            }
            // GPS is compared with LatLon's tolerance check rather than exact equality, so tiny
            // coordinate drift is not reported as a change.
            if (with(LatLon) { emptyJsonObject.meterGps.notEqualsWithTol(currentParams.meterGps) }) {
                val latLon = currentParams.meterGps
                // A removed location is written as JSON null. A present one is written as an
                // object with lat and lon keys.
                if (latLon == null) {
                    put(
                        key = AssetFormConfiguration.meterGps.jsonKey,
                        value = null
                    )
                } else {
                    putJsonObject(
                        key = AssetFormConfiguration.meterGps.jsonKey,
                        builderAction = {
                            val submittedGps = submittedForm.assetFormData.meterGps
                            put("lat", submittedGps?.lat)
                            put("lon", submittedGps?.lon)
                        }
                    )
                }
            }
            // Property type is compared with plain inequality, without the positive-id rule. The
            // JSON field is a boolean that is true for type 1 and also when the type is null; any
            // other value gives false.
            if (emptyJsonObject.propertyType != currentParams.propertyType) {
                val isDomestic = currentParams.propertyType?.let { propertyType ->
                    propertyType == 1
                } ?: true
                put(
                    key = AssetFormConfiguration.domestic.jsonKey,
                    value = isDomestic
                )
            }
            // Compared without trimming or blank folding. So "" against null, or a whitespace-only
            // difference, does count as a change here, unlike the other string fields.
            if (emptyJsonObject.what3Words != currentParams.what3Words) {
                put(
                    key = AssetFormConfiguration.what3Words.jsonKey,
                    value = currentParams.what3Words.nullIfBlank()
                )
            }
        }
            .takeUnless { it.isEmpty() }
    }

    /**
     * Assembles [AssetFormParameters] from a meter, overridden by the asset form data
     * stored on the given read, if any.
     */
    fun buildMergedAssetParameters(meter: Meter, read: Read?, route: Route): AssetFormParameters {
        // Fetched once and used for every enabled flag built below.
        val hiddenAssetFields = route.provideHiddenAssetFields()

        // The baseline comes from the meter's own fields. Any override parsed from the read's
        // stored JSON is applied later, onto this same builder.
        val builder = AssetSectionData.Builder()
        builder.setMeterSerial(meter.serial)
        builder.setMeterComment(meter.comment.orEmpty())
        builder.setMeterMiu(meter.miuString.orEmpty())
        builder.setMeterSequence(meter.sequence)
        builder.setMeterFormatId(meter.mfid)
        builder.setMeterBrandId(meter.brand)
        builder.setMeterModelId(meter.model)
        builder.setMeterSize(meter.nominalSize)
        // A positive locationCodeId on the meter wins. Otherwise the lid of the meter's location
        // entity is used, which may itself be null.
        builder.setLocationCodeId(meter.locationCodeId.takeIf { it > 0 } ?: meter.meterLocationEntity?.lid)
        // Only the first note feeds the form. A meter with no notes starts with an empty string,
        // matching the blank-as-absent rule used when submitting.
        builder.setMeterNote(meter.notes.firstOrNull()?.content ?: "")
        builder.setWhat3Words(meter.what3words)
        // Occupier status has no meter field and always starts as 1, the first entry of the status
        // array.
        builder.setOccupierStatus(1)
        builder.setPhoneNumber(meter.phoneNumber1.orEmpty())
        builder.setAccountName(meter.accountName.orEmpty())
        builder.setLocationTypeId(meter.locationType?.mltid)
        // The non-blank gpsLocation string only gates whether a position exists. The coordinates
        // themselves come from the meter's latitude and longitude fields.
        builder.setMeterGps(meter.gpsLocation.orEmpty().takeIf { it.isNotBlank() }?.let {
            LatLon(meter.latitude.toDouble(), meter.longitude.toDouble())
        })
        val propertyType = if (meter.isDomestic) MeterIndustryType.domestic.id else MeterIndustryType.nonDomestic.id
        builder.setPropertyType(propertyType)

        // With no stored asset JSON on the read, or no read at all, the meter baseline is used
        // unchanged.
        val assetSectionParameters = if (read?.assetFormDataAsString.isNullOrBlank()) {
            builder.build()
        } else {
            // A malformed string makes parseToJsonElement throw. Valid JSON that is not an object
            // fails the cast, and the baseline is kept.
            val assetJson = Json.Default.parseToJsonElement(read?.assetFormDataAsString.orEmpty()) as? JsonObject
            if (assetJson != null) {
                with(JsonUtils) {
                    // Only keys present in the stored JSON override the baseline. Unknown keys are
                    // ignored, and fields without a key keep the meter's value.
                    for (key in assetJson.keys) {
                        when {
                            key == AssetFormConfiguration.meterSerial.jsonKey ->
                                builder.setMeterSerial(contentOrNull(assetJson[key]))
                            key == AssetFormConfiguration.meterComment.jsonKey ->
                                builder.setMeterComment(contentOrNull(assetJson[key]))
                            key == AssetFormConfiguration.miu.jsonKey ->
                                builder.setMeterMiu(contentOrNull(assetJson[key]))
                            key == AssetFormConfiguration.sequence.jsonKey ->
                                builder.setMeterSequence(intOrNull(assetJson[key]))
                            key == AssetFormConfiguration.meterFormat.jsonKey -> {
                                // When no format name is read, the fixed name "8.2" is looked up
                                // instead. A name that matches no format sets the id to null.
                                val name = contentOrNull(assetJson[key]) ?: "8.2"
                                builder.setMeterFormatId(Route.getInstance().meterFormats.formatByName[name]?.mfid)
                            }
                            key == AssetFormConfiguration.meterBrand.jsonKey -> {
                                val name = contentOrNull(assetJson[key]) ?: "Unknown"
                                builder.setMeterBrandId(Route.getInstance().meterBrands.getByName(name)?.id)
                            }
                            key == AssetFormConfiguration.meterModel.jsonKey -> {
                                val name = contentOrNull(assetJson[key]) ?: "Unknown"
                                // A model is matched by brand name and model name together. The
                                // brand comes straight from the same JSON, so the result does not
                                // depend on the order in which keys are visited.
                                val brandName = assetJson[AssetFormConfiguration.meterBrand.jsonKey]?.jsonPrimitive?.contentOrNull ?: "Unknown"
                                builder.setMeterModelId(Route.getInstance().meterModels.getByBrandNameAndModelName(brandName, name)?.id)
                            }
                            key == AssetFormConfiguration.meterSize.jsonKey -> {
                                val name = contentOrNull(assetJson[key]) ?: "Unknown"
                                builder.setMeterSize(Route.getInstance().meterSizes.getByName(name)?.id)
                            }
                            key == AssetFormConfiguration.lid.jsonKey -> {
                                // The stored value is a location code id. A missing id is looked
                                // up as -1, and any id with no matching code sets null.
                                builder.setLocationCodeId(Route.getInstance().locationCodes.getById(intOrNull(assetJson[key]) ?: -1)?.lid)
                            }
                            key == AssetFormConfiguration.firstMeterNote.jsonKey -> {
                                // This mirrors the write side, reading the Content field of the
                                // nested note object.
                                builder.setMeterNote(contentOrNull(jsonObjectOrNull(assetJson[key])?.get("Content")))
                            }
                            key == AssetFormConfiguration.occupierStatus.jsonKey -> {
                                val occupierStatuses = ResourceUtils.getStringArray(R.array.fsh_asset_occupier_statuses)
                                val name = contentOrNull(assetJson[key])
                                // This reverses the 1-based write mapping. A name matching the
                                // third array entry gives index 2 and id 3. An unmatched name
                                // gives -1 + 1 = 0, which is then stored as null.
                                val id = (occupierStatuses.indexOfFirst { it == name }.takeIf { it >= 0 } ?: -1) + 1
                                builder.setOccupierStatus(id.takeIf { it > 0 })
                            }
                            key == AssetFormConfiguration.phoneNumber.jsonKey -> {
                                builder.setPhoneNumber(contentOrNull(assetJson[key]))
                            }
                            key == AssetFormConfiguration.accountName.jsonKey -> {
                                builder.setAccountName(contentOrNull(assetJson[key]))
                            }
                            key == AssetFormConfiguration.locationType.jsonKey -> {
                                val locationTypeJson = assetJson[key] as? JsonObject
                                // This reads the "Mltid" field of the nested object written on
                                // submission. An id with no matching location type sets null.
                                builder.setLocationTypeId(Route.getInstance().locationTypes.getById(positiveIdOrDefault(locationTypeJson?.get("Mltid")))?.mltid)
                            }
                            key == AssetFormConfiguration.meterGps.jsonKey -> {
                                builder.setMeterGps(jsonObjectOrNull(assetJson[key])?.let {
                                    // Missing coordinates default to 0.0. Any point with either
                                    // coordinate exactly 0.0 is dropped as no location, so (51.5,
                                    // 0.0) becomes null.
                                    LatLon(jsonPrimitiveOrNull(it["lat"])?.doubleOrNull ?: 0.0, jsonPrimitiveOrNull(it["lon"])?.doubleOrNull ?: 0.0).takeIf { latLon ->
                                        latLon.lat != 0.0 && latLon.lon != 0.0
                                    }
                                })
                            }
                            key == AssetFormConfiguration.domestic.jsonKey -> {
                                // Anything other than an explicit false, including null, maps to
                                // the domestic type, matching the submit side, where a null type
                                // is sent as true.
                                builder.setPropertyType(if (booleanOrNull(assetJson[key]) != false) MeterIndustryType.domestic.id else MeterIndustryType.nonDomestic.id)
                            }
                        }
                    }
                }
            }
            // This build runs for both a parsed object and a failed cast, so the result always
            // holds at least the meter baseline.
            builder.build()
        }

        // The factory returns the brand hierarchy and the complete size list as a pair. Its format
        // list feeds the options below.
        val meterDtoFactory = MeterDtoFactory(route)
        val (listMeterBrands, listMeterSizes) = meterDtoFactory.createMeterBrandHierarchy()

        // The whole asset section is enabled only when the route shows asset management and the
        // meter is not ad hoc.
        val accessFormParameters = AssetFormParameters(
            isEnabled = route.showAssetManagement() && !meter.isAdhoc,
            enabledFields = AssetFieldsEnabled(
                isMeterSerialEnabled = AssetFormConfiguration.meterSerial
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterSequenceEnabled = AssetFormConfiguration.sequence
                    .isFieldEnabledFor(hiddenAssetFields) && !route.isAllowResequence,
                isMeterGpsEnabled = AssetFormConfiguration.meterGps
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterMiuEnabled = AssetFormConfiguration.miu
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterFormatEnabled = AssetFormConfiguration.meterFormat
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterBrandEnabled = AssetFormConfiguration.meterBrand
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterModelEnabled = AssetFormConfiguration.meterModel
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterSizeEnabled = AssetFormConfiguration.meterSize
                    .isFieldEnabledFor(hiddenAssetFields),
                isPhoneNumberEnabled = AssetFormConfiguration.phoneNumber
                    .isFieldEnabledFor(hiddenAssetFields),
                isOccupierStatusEnabled = AssetFormConfiguration.occupierStatus
                    .isFieldEnabledFor(hiddenAssetFields),
                isAccountNameEnabled = AssetFormConfiguration.accountName
                    .isFieldEnabledFor(hiddenAssetFields),
                isDomesticFieldEnabled = AssetFormConfiguration.domestic
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterLocationEnabled = AssetFormConfiguration.lid
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterLocationTypeEnabled = AssetFormConfiguration.locationType
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterCommentEnabled = AssetFormConfiguration.meterComment
                    .isFieldEnabledFor(hiddenAssetFields),
                isMeterNoteEnabled = AssetFormConfiguration.firstMeterNote
                    .isFieldEnabledFor(hiddenAssetFields),
                isWhat3WordsEnabled = AssetFormConfiguration.what3Words
                    .isFieldEnabledFor(hiddenAssetFields),
            ),
            assetSectionData = assetSectionParameters,
            assetFieldOptions = AssetFieldOptions(
                meterBrandOptions = listMeterBrands,
                allAvailableMeterSizes = listMeterSizes,
                meterFormatOptions = meterDtoFactory.createMeterFormats(),
                occupierStatusOptions = ResourceUtils.getStringArray(R.array.fsh_asset_occupier_statuses)
                    .mapIndexed { index, status ->
                        IdNamePairDto(
                            itemId = index + 1,
                            name = status
                        )
                    },
                propertyTypeOptions = MeterIndustryType.entries.map { meterPropertyType ->
                    IdNamePairDto(
                        itemId = meterPropertyType.id,
                        name = meterPropertyType.displayedText
                    )
                },
                meterLocationTypeOptions = Route.getInstance().locationTypes.toList().map { locationType ->
                    IdNamePairDto(
                        itemId = locationType.mltid,
                        name = locationType.name
                    )
                },
                meterLocationOptions = Route.getInstance().locationCodes.toList().map { meterLocationCode ->
                    IdNamePairDto(
                        itemId = meterLocationCode.lid,
                        name = meterLocationCode.name ?: "",
                    )
                },
            )
        )

        // Enabled flags, merged data and option lists are returned together. The occupier options
        // use ids equal to index + 1, the same scheme both conversions above rely on.
        return accessFormParameters
    }

}
