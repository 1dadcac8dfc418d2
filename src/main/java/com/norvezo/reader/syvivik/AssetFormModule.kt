/*
 * Builds the asset-management form state for a meter and turns a submitted form back into a JSON
 * object of changed fields. buildMergedAssetParameters starts from the meter's own values and lets
 * any JSON saved on the read override them through readAssetFormJson. It then pairs the merged
 * values with per-field enabled flags from the route's hidden-field set and with option lists for
 * the pickers. buildAssetJsonFromSubmission runs the same merge with no read, so its baseline is
 * the meter alone, and writes only the keys whose submitted value differs from it. Brand, model,
 * size, format and occupier status are written as names and mapped back to ids on reading, so
 * writer and reader must keep the same keys and shapes.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetFormConfiguration
import com.norvezo.common.ui.adapter.MeterIndustryType
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.R
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.syvivik.domain.assetformdata.AssetFieldOptions
import com.norvezo.syvivik.domain.assetformdata.AssetFieldsEnabled
import com.norvezo.syvivik.domain.assetformdata.AssetFormParameters
import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import com.norvezo.syvivik.domain.validation.SubmittedForm

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

import org.joda.time.DateTime

internal object AssetFormModule {
    /**
     * Returns a JSON object holding only the fields the user changed relative to the meter, or
     * null when nothing changed. Text comparisons treat null and blank as equal and ignore
     * surrounding whitespace, and ids that are null, zero or negative all count as unset. A field
     * that changed to empty is still written, as an explicit JSON null, so the key stays present.
     */
    fun buildAssetJsonFromSubmission(
        meter: Meter,
        submittedForm: SubmittedForm,
        route: Route,
    ): JsonObject? {
        // The read is passed as null, so values saved on an earlier read are not part of the
        // baseline. A submitted value that repeats an earlier read but differs from the meter is
        // still written.
        val assetSectionData: AssetSectionData =
            buildMergedAssetParameters(meter, null, route).assetSectionData

        val assetObject: JsonObject =
            buildJsonObject {
                // Example: a baseline of "AB12 " and a submission of "AB12" compare equal after
                // trimming, so no key is added; "" against "   " is equal too, because both become
                // null.
                if (assetSectionData.meterSerial.isNotEquivalentTo(submittedForm.assetFormData.meterSerial)) {
                    put(
                        key = AssetFormConfiguration.meterSerial.jsonKey,
                        value = submittedForm.assetFormData.meterSerial.toNullIfBlank(),
                    )
                }

                if (assetSectionData.meterComment.isNotEquivalentTo(submittedForm.assetFormData.meterComment)) {
                    put(
                        key = AssetFormConfiguration.meterComment.jsonKey,
                        value = submittedForm.assetFormData.meterComment.toNullIfBlank(),
                    )
                }

                if (assetSectionData.meterMiu.isNotEquivalentTo(submittedForm.assetFormData.meterMiu)) {
                    put(
                        key = AssetFormConfiguration.miu.jsonKey,
                        value = submittedForm.assetFormData.meterMiu.toNullIfBlank(),
                    )
                }

                // The sequence is written as the raw positive number, or as null when the
                // submitted value is zero, negative or absent.
                if (assetSectionData.meterSequence.isNotEquivalentToPositiveId(submittedForm.assetFormData.meterSequence)) {
                    put(
                        key = AssetFormConfiguration.sequence.jsonKey,
                        value = submittedForm.assetFormData.meterSequence.takeOnlyPositiveId(),
                    )
                }

                // The format is written by its name, looked up in the passed route. An id missing
                // from formatById writes null, and readAssetFormJson turns the name back into an
                // id.
                if (assetSectionData.meterFormatId.isNotEquivalentToPositiveId(submittedForm.assetFormData.meterFormatId)) {
                    put(
                        key = AssetFormConfiguration.meterFormat.jsonKey,
                        value =
                            route.meterFormats.formatById[submittedForm.assetFormData.meterFormatId.takeOnlyPositiveId()]?.name,
                    )
                }

                // Brand, model and size are written by name rather than id; a missing entity or a
                // blank name is written as null.
                if (assetSectionData.meterBrandId.isNotEquivalentToPositiveId(submittedForm.assetFormData.meterBrandId)) {
                    val brandEntity = route.meterBrands.getById(submittedForm.assetFormData.meterBrandId.takeOnlyPositiveId())

                    put(
                        key = AssetFormConfiguration.meterBrand.jsonKey,
                        value = brandEntity?.name?.takeIf { it.isNotBlank() },
                    )
                }

                // The model is found here by its id alone, but reading back matches brand name and
                // model name together, so restoring the model also depends on the brand name in
                // the same JSON.
                if (assetSectionData.meterModelId.isNotEquivalentToPositiveId(submittedForm.assetFormData.meterModelId)) {
                    val modelEntity = route.meterModels.getModelByModelId(submittedForm.assetFormData.meterModelId.takeOnlyPositiveId())

                    put(
                        key = AssetFormConfiguration.meterModel.jsonKey,
                        value = modelEntity?.name?.takeIf { it.isNotBlank() },
                    )
                }

                if (assetSectionData.meterSizeId.isNotEquivalentToPositiveId(submittedForm.assetFormData.meterSizeId)) {
                    val sizeEntity = route.meterSizes.getById(submittedForm.assetFormData.meterSizeId.takeOnlyPositiveId())

                    put(
                        key = AssetFormConfiguration.meterSize.jsonKey,
                        value = sizeEntity?.name?.takeIf { it.isNotBlank() },
                    )
                }

                // Unlike format, brand and size, the location code is written as the id itself and
                // not as a name.
                if (assetSectionData.locationCodeId.isNotEquivalentToPositiveId(submittedForm.assetFormData.locationCodeId)) {
                    put(
                        key = AssetFormConfiguration.lid.jsonKey,
                        value = submittedForm.assetFormData.locationCodeId.takeOnlyPositiveId(),
                    )
                }

                // The baseline here is the content of the meter's first note, so only a change to
                // that text produces a note object.
                if (assetSectionData.meterNote.isNotEquivalentTo(submittedForm.assetFormData.meterNote)) {
                    // The note is stamped with the current time in NORVEZO_ISO8601 format. On
                    // reload only "Content" is read back.
                    val noteEntity =
                        MeterNoteEntity(
                            content = submittedForm.assetFormData.meterNote.toNullIfBlank(),
                            time = Conversion.NORVEZO_ISO8601.print(DateTime()),
                        )

                    // The note is a nested object. Mid comes from the meter, and NoteId, Type and
                    // ReaderNoteId are whatever the MeterNoteEntity built just above holds.
                    putJsonObject(AssetFormConfiguration.firstMeterNote.jsonKey) {
                        put("Mid", meter.mid)
                        put("Content", noteEntity.content)
                        put("Time", noteEntity.time)
                        put("NoteId", noteEntity.noteId)
                        put("Type", noteEntity.type.name)
                        put("ReaderNoteId", noteEntity.readerNoteId)
                    }
                }

                // Occupier status ids are 1-based positions in the occupier_statuses array: id 2
                // maps to index 1. A null id gives index -1, and getOrNull turns that and any
                // index past the end into null. The baseline is set to 1, so picking the first
                // status writes nothing.
                if (assetSectionData.occupierStatus.isNotEquivalentToPositiveId(submittedForm.assetFormData.occupierStatus)) {
                    val occupierStatuses =
                        Localization.getStringArray(R.array.occupier_statuses)

                    val occupierStatus =
                        occupierStatuses
                            .getOrNull(
                                index = submittedForm.assetFormData.occupierStatus?.minus(1) ?: -1,
                            )

                    put(
                        key = AssetFormConfiguration.occupierStatus.jsonKey,
                        value = occupierStatus.toNullIfBlank(),
                    )
                }

                // Phone number and account name are compared trimmed, and a blank submission is
                // written as null.
                if (assetSectionData.phoneNumber.isNotEquivalentTo(submittedForm.assetFormData.phoneNumber)) {
                    put(
                        key = AssetFormConfiguration.phoneNumber.jsonKey,
                        value = submittedForm.assetFormData.phoneNumber.takeIf { it.isNotBlank() },
                    )
                }

                if (assetSectionData.accountName.isNotEquivalentTo(submittedForm.assetFormData.accountName)) {
                    put(
                        key = AssetFormConfiguration.accountName.jsonKey,
                        value = submittedForm.assetFormData.accountName.takeIf { it.isNotBlank() },
                    )
                }

                // The location type is a nested object whose Mltid is the submitted value as is;
                // unlike the other ids it is not passed through takeOnlyPositiveId before writing.
                if (assetSectionData.locationTypeId.isNotEquivalentToPositiveId(submittedForm.assetFormData.locationTypeId)) {
                    putJsonObject(AssetFormConfiguration.locationType.jsonKey) {
                        put("Mltid", submittedForm.assetFormData.locationTypeId)
                    }
                }

                // GPS is compared within a tolerance by LatLon.notEqualsWithTol, so tiny
                // coordinate drift is not a change. A cleared position writes an explicit null
                // instead of an object.
                if (assetSectionData.meterGps.isNotEquivalentGps(submittedForm.assetFormData.meterGps)) {
                    if (submittedForm.assetFormData.meterGps == null) {
                        put(AssetFormConfiguration.meterGps.jsonKey, null)
                    } else {
                        putJsonObject(AssetFormConfiguration.meterGps.jsonKey) {
                            put("lat", submittedForm.assetFormData.meterGps?.lat)
                            put("lon", submittedForm.assetFormData.meterGps?.lon)
                        }
                    }
                }

                // Property type uses plain inequality. When writing, a null submission counts as
                // 1, and the domestic flag is true only when the value is 1.
                if (assetSectionData.propertyType != submittedForm.assetFormData.propertyType) {
                    put(
                        key = AssetFormConfiguration.domestic.jsonKey,
                        value = (submittedForm.assetFormData.propertyType ?: 1) == 1,
                    )
                }
            }

        // An empty object becomes null, so callers can tell "no asset changes" apart from an
        // object they must send.
        if (assetObject.isEmpty()) {
            return null
        }

        return assetObject
    }

    /**
     * Merges the meter's stored asset values with any JSON saved on the read, the read winning key
     * by key. It returns them with per-field enabled flags and the option lists. Pass a null read
     * for the meter's values alone, as buildAssetJsonFromSubmission does.
     */
    fun buildMergedAssetParameters(
        meter: Meter,
        read: Read?,
        route: Route,
    ): AssetFormParameters {
        // Ids of fields the route hides; each one decides one flag in AssetFieldsEnabled below.
        val hiddenFieldIds: Set<String> =
            route.provideHiddenAssetFields()

        val assetSectionDataBuilder: AssetSectionData.Builder =
            AssetSectionData.Builder().apply {
                setMeterSerial(meter.serial)

                setMeterComment(meter.comment ?: "")

                setMeterMiu(meter.miuString ?: "")

                setMeterSequence(meter.sequence)

                setMeterFormatId(meter.mfid)

                setMeterBrandId(meter.brand)

                setMeterModelId(meter.model)

                setMeterSize(meter.nominalSize)

                // Uses the meter's own location code when it is positive, and otherwise the lid of
                // its location entity, which may itself be null.
                setLocationCodeId(
                    locationCodeId = meter.locationCodeId.takeIf { it > 0 } ?: meter.meterLocationEntity?.lid,
                )

                // Only the first note's content seeds the form; any further notes are not shown
                // here.
                setMeterNote(meter.notes?.firstOrNull()?.content ?: "")

                setWhat3Words(meter.what3words)

                // Occupier status is not read from the meter. It starts at 1, the first array
                // entry, unless the saved read JSON supplies another.
                setOccupierStatus(1)

                setPhoneNumber(
                    meter.phoneNumber1 ?: "",
                )

                setAccountName(
                    meter.accountName ?: "",
                )

                setLocationTypeId(
                    meter.locationType?.mltid,
                )

                // A position is set only when the meter's gpsLocation text is non-blank, but lat
                // and lon come from its separate latitude and longitude fields.
                setMeterGps(
                    gps =
                        if (meter.gpsLocation.isNullOrBlank()) {
                            null
                        } else {
                            LatLon(
                                lat = meter.latitude,
                                lon = meter.longitude,
                            )
                        },
                )

                setPropertyType(
                    propertyType =
                        if (meter.isDomestic) {
                            MeterIndustryType.domestic
                        } else {
                            MeterIndustryType.nonDomestic
                        }.id,
                )
            }

        // Values saved with the read override those taken from the meter
        if (!read?.assetFormDataAsString.isNullOrBlank()) {
            // The JSON is parsed only when the saved string is non-blank. Malformed text makes
            // parseToJsonElement throw, and a top level that is not an object makes jsonObject
            // throw inside readAssetFormJson.
            readAssetFormJson(
                jsonElement = Json.parseToJsonElement(read?.assetFormDataAsString ?: ""),
                builder = assetSectionDataBuilder,
            )
        }

        // Built only after the read override, so the returned data holds the merged values.
        val mergedAssetSectionData: AssetSectionData = assetSectionDataBuilder.build()

        // The form is on for this meter only when the route shows asset management and the meter
        // is not ad hoc.
        val isAssetFormEnabledForRoute: Boolean =
            route.showAssetManagement() && !meter.isAdhoc

        // Each flag is true unless the field's AssetFormConfiguration reports it hidden for this
        // route's ids. Sequence also needs the route not to allow resequencing.
        val assetFieldsEnabled =
            AssetFieldsEnabled(
                isMeterSerialEnabled = hiddenFieldIds.isEnabled(config = AssetFormConfiguration.meterSerial),
                isSequenceEnabled = hiddenFieldIds.isEnabled(config = AssetFormConfiguration.sequence) && !route.isAllowResequence,
                isMeterGpsEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterGps,
                    ),
                isMiuEnabled = hiddenFieldIds.isEnabled(config = AssetFormConfiguration.miu),
                isMeterFormatEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterFormat,
                    ),
                isMeterBrandEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterBrand,
                    ),
                isMeterModelEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterModel,
                    ),
                isMeterSizeEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterSize,
                    ),
                isPhoneNumberEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.phoneNumber,
                    ),
                isOccupierStatusEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.occupierStatus,
                    ),
                isAccountNameEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.accountName,
                    ),
                isDomesticEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.domestic,
                    ),
                isLidEnabled = hiddenFieldIds.isEnabled(config = AssetFormConfiguration.lid),
                isLocationTypeEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.locationType,
                    ),
                isMeterCommentEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.meterComment,
                    ),
                isFirstMeterNoteEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.firstMeterNote,
                    ),
                isWhat3WordsEnabled =
                    hiddenFieldIds.isEnabled(
                        config = AssetFormConfiguration.what3Words,
                    ),
            )

        // The pair's first list holds brands and its second holds sizes; both are built from the
        // passed route.
        val meterDtoFactory = MeterDtoFactory(route = route)

        val meterBrandHierarchy: Pair<List<MeterPropOptions.MeterBrandDto>, List<MeterPropOptions.MeterSizeDto>> =
            meterDtoFactory.createMeterBrandHierarchy()

        // Occupier status options take id index + 1, the same 1-based mapping the write and read
        // paths use. Location codes and types come from Route.getInstance() and not from the route
        // parameter, and a code with a null name is shown as "".
        val assetFieldOptions =
            AssetFieldOptions(
                meterBrands = meterBrandHierarchy.first,
                meterSizes = meterBrandHierarchy.second,
                meterFormats =
                    meterDtoFactory
                        .createMeterFormats(),
                occupierStatuses =
                    Localization
                        .getStringArray(R.array.occupier_statuses)
                        .mapIndexed { index: Int, value: String -> IdNamePairDto(id = index + 1, name = value) },
                industryTypes =
                    MeterIndustryType.entries.map {
                        IdNamePairDto(id = it.id, name = it.displayedText)
                    },
                locationCodes =
                    Route.getInstance().locationCodes.toList().map { locationCode ->
                        IdNamePairDto(id = locationCode.lid, name = locationCode.name ?: "")
                    },
                locationTypes =
                    Route.getInstance().locationTypes.toList().map { locationType ->
                        IdNamePairDto(id = locationType.mltid, name = locationType.name)
                    },
            )

        // Bundles route-level visibility, field flags, merged values and options into one result
        // for the form.
        return AssetFormParameters(
            isAssetFormEnabledForRoute = isAssetFormEnabledForRoute,
            fieldsEnabled = assetFieldsEnabled,
            assetSectionData = mergedAssetSectionData,
            options = assetFieldOptions,
        )
    }

    /**
     * Lets the flag list read as hiddenFieldIds.isEnabled(...); the hidden-set rule itself belongs
     * to AssetFormConfiguration.
     */
    private fun Set<String>.isEnabled(config: AssetFormConfiguration): Boolean =
        config.isFieldEnabled(hiddenFieldIds = this)

    private fun String?.toNullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    /**
     * Null, "" and "   " all normalise to null before comparing, and other text is trimmed, so "a
     * " and " a" are equivalent.
     */
    private fun String?.isNotEquivalentTo(other: String?): Boolean = this.toNullIfBlank()?.trim() != other.toNullIfBlank()?.trim()

    /**
     * Delegates to LatLon's tolerance comparison so GPS equality is not exact double equality.
     */
    private fun LatLon?.isNotEquivalentGps(other: LatLon?): Boolean =
        with(LatLon) { this@isNotEquivalentGps.notEqualsWithTol(other) }

    /**
     * Examples: 5 stays 5, while 0, -3 and null all become null.
     */
    private fun Int?.takeOnlyPositiveId(): Int? = this.takeIf { (it ?: 0) > 0 }

    /**
     * So 0 against null, or -1 against 0, is not a change, but 3 against 4 is.
     */
    private fun Int?.isNotEquivalentToPositiveId(other: Int?): Boolean = this.takeOnlyPositiveId() != other.takeOnlyPositiveId()

    /**
     * Walks the keys of a saved asset JSON object and applies each known key to the builder;
     * unknown keys are skipped. Values stored as names are turned back into ids through
     * Route.getInstance(), and a name it does not know sets a null id. The result does not depend
     * on key order, because the model case reads the brand key directly.
     */
    private fun readAssetFormJson(
        jsonElement: JsonElement,
        builder: AssetSectionData.Builder,
    ) {
        val jsonPrimitive = jsonElement.jsonObject
        for (key in jsonPrimitive.keys) {
            when (key) {
                AssetFormConfiguration.meterSerial.jsonKey -> {
                    builder.setMeterSerial(
                        serial = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull,
                    )
                }

                AssetFormConfiguration.meterComment.jsonKey -> {
                    builder.setMeterComment(
                        comment = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull,
                    )
                }

                AssetFormConfiguration.miu.jsonKey -> {
                    builder.setMeterMiu(
                        miu = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull,
                    )
                }

                AssetFormConfiguration.sequence.jsonKey -> {
                    builder.setMeterSequence(
                        sequence = jsonPrimitive[key]?.jsonPrimitive?.intOrNull,
                    )
                }

                AssetFormConfiguration.meterFormat.jsonKey -> {
                    // A missing or JSON-null format name falls back to the literal "8.2" before
                    // lookup; a name absent from formatByName sets a null id.
                    val format = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull ?: "8.2"

                    builder.setMeterFormatId(
                        id = Route.getInstance().meterFormats.formatByName[format]?.mfid,
                    )
                }

                AssetFormConfiguration.meterBrand.jsonKey -> {
                    // A missing brand name falls back to "Unknown", and if no brand has that name
                    // the id becomes null.
                    val brand = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull ?: "Unknown"

                    builder.setMeterBrandId(
                        id = Route.getInstance().meterBrands.getByName(brand)?.id,
                    )
                }

                AssetFormConfiguration.meterModel.jsonKey -> {
                    val model = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull ?: "Unknown"
                    // The brand name is read from the same JSON and not from the builder, so the
                    // model resolves the same way whether the brand key comes before or after it.
                    // A missing brand key uses "Unknown".
                    val brand = jsonPrimitive[AssetFormConfiguration.meterBrand.jsonKey]?.jsonPrimitive?.contentOrNull ?: "Unknown"

                    builder.setMeterModelId(
                        id =
                            Route.getInstance().meterModels.getByBrandNameAndModelName(
                                brand,
                                model,
                            )?.id,
                    )
                }

                AssetFormConfiguration.meterSize.jsonKey -> {
                    val size = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull ?: "Unknown"

                    builder.setMeterSize(
                        meterSize = Route.getInstance().meterSizes.getByName(size)?.id,
                    )
                }

                // A missing or non-integer lid is looked up as -1. Only an id the route's location
                // codes return is kept, otherwise null.
                AssetFormConfiguration.lid.jsonKey -> {
                    builder.setLocationCodeId(
                        locationCodeId =
                            jsonPrimitive[key]?.jsonPrimitive?.intOrNull.let { lid ->
                                Route.getInstance().locationCodes.getById(lid ?: -1)?.lid
                            },
                    )
                }

                // Only Content is read back; Time, NoteId and the other fields written with the
                // note are ignored. The value must be an object, because jsonObject throws on a
                // JSON null.
                AssetFormConfiguration.firstMeterNote.jsonKey -> {
                    val noteObj: JsonObject? = jsonPrimitive[key]?.jsonObject

                    val content: String? =
                        noteObj?.get("Content")?.jsonPrimitive?.contentOrNull

                    builder.setMeterNote(content)
                }

                // Reverses the write: the stored name is matched exactly against the current
                // localized array, and the position + 1 becomes the id. A name equal to the third
                // entry gives 3; no match, including a null name, gives null.
                AssetFormConfiguration.occupierStatus.jsonKey -> {
                    val occupierStatuses =
                        Localization.getStringArray(R.array.occupier_statuses)

                    val status = jsonPrimitive[key]?.jsonPrimitive?.contentOrNull

                    val occupierStatus: Int? =
                        occupierStatuses
                            .indexOfFirst { it == status }
                            .let {
                                if (it < 0) {
                                    null
                                } else {
                                    it + 1
                                }
                            }

                    builder.setOccupierStatus(occupierStatus)
                }

                // Phone number and account name are stored as text and restored as is, so a JSON
                // null clears them.
                AssetFormConfiguration.phoneNumber.jsonKey -> {
                    builder.setPhoneNumber(
                        phoneNumber =
                            jsonPrimitive[key]?.jsonPrimitive?.contentOrNull,
                    )
                }

                AssetFormConfiguration.accountName.jsonKey -> {
                    builder.setAccountName(
                        accountName =
                            jsonPrimitive[key]?.jsonPrimitive?.contentOrNull,
                    )
                }

                // The nested Mltid is kept only if the route's location types return it for that
                // id; a missing or non-integer Mltid is looked up as -1.
                AssetFormConfiguration.locationType.jsonKey -> {
                    val locationType: JsonObject? = jsonPrimitive[key]?.jsonObject
                    val mltid: Int? = locationType?.get("Mltid")?.jsonPrimitive?.intOrNull

                    val locationTypeId: Int? = Route.getInstance().locationTypes.getById(mltid ?: -1)?.mltid

                    builder.setLocationTypeId(locationTypeId = locationTypeId)
                }

                // The cast yields null for a JSON null or any non-object, so a GPS cleared on
                // submission reads back as no position without throwing.
                AssetFormConfiguration.meterGps.jsonKey -> {
                    val meterGps = jsonPrimitive[key] as? JsonObject

                    val latLon =
                        meterGps?.let {
                            LatLon(
                                lat = it["lat"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                                lon = it["lon"]?.jsonPrimitive?.double ?: 0.0,
                            )
                        }

                    // A position is kept only when both coordinates are non-zero: lat 51.5 with
                    // lon 0.0, or a missing lat, gives null.
                    builder.setMeterGps(
                        if ((latLon?.lat ?: 0.0) != 0.0 && (latLon?.lon ?: 0.0) != 0.0) {
                            latLon
                        } else {
                            null
                        },
                    )
                }

                // Only an explicit false selects non-domestic; true, null or a non-boolean value
                // all map to domestic.
                AssetFormConfiguration.domestic.jsonKey -> {
                    val domestic: Boolean? = jsonPrimitive[key]?.jsonPrimitive?.booleanOrNull

                    builder.setPropertyType(
                        propertyType =
                            if (domestic == false) {
                                MeterIndustryType.nonDomestic.id
                            } else {
                                MeterIndustryType.domestic.id
                            },
                    )
                }
            }
        }
    }
}
