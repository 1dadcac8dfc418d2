/*
 * Copies values from a JSON object of survey changes into the fields of an AssetFormData, one
 * top-level key at a time. Each known key picks one field and converts its value in one of five
 * ways: as a plain string, as a boolean mapped to an industry type, as a nested object mapped to
 * an entity, as an id or name matched against that field's option list, or as a lat/lon pair built
 * into a Location. The loader's LoadType decides how every value lands: reset writes it as the
 * field's saved state, while update only changes the current value. Keys are handled in the order
 * the JSON object yields them.
 */
package com.norvezo.common.ui.adapter

import android.location.Location
import app.db.LocationType
import com.google.gson.JsonElement
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.JsonUtils2

/**
 * The load type is fixed per instance, so one loader either resets every field it touches or
 * updates every one.
 */
class AssetJsonLoader(val lt: LoadType) {

    enum class LoadType {
        reset, update;

        /**
         * Reset assigns internalData, which for spinner fields also moves the saved baseline
         * index. Update goes through updateValue, which for spinner fields moves only the
         * selection, so the field afterwards reports itself as altered.
         */
        fun <T> applyData(field: AssetField<T>, t: T) {
            when (this) {
                reset -> field.internalData = t
                update -> field.updateValue(t)
            }
        }
    }

    fun applySurveyChangesToAssetData(data: AssetFormData, json: JsonElement) {

        // When safeObject gives null, the method returns without touching data. Otherwise each
        // top-level entry is handled in turn.
        JsonUtils2.safeObject(json)?.apply {
            for ((jsonKey, jsonValue) in entrySet()) {

                // Keys that AssetFormConfiguration does not recognise are skipped rather than
                // failing the whole load.
                val key = AssetFormConfiguration.forKey(jsonKey) ?: continue

                when (key) {

                    AssetFormConfiguration.meterSerial -> lt.applyData(data.meterSerial, JsonUtils2.safeString(jsonValue))
                    AssetFormConfiguration.sequence -> lt.applyData(data.sequence, JsonUtils2.safeString(jsonValue))
                    AssetFormConfiguration.miu -> lt.applyData(data.miu, JsonUtils2.safeString(jsonValue))
                    AssetFormConfiguration.meterComment -> lt.applyData(data.meterComment, JsonUtils2.safeString(jsonValue))

                    AssetFormConfiguration.phoneNumber -> lt.applyData(data.phoneNumber, JsonUtils2.safeString(jsonValue))
                    AssetFormConfiguration.accountName -> lt.applyData(data.accountName, JsonUtils2.safeString(jsonValue))
                    AssetFormConfiguration.occupierStatus -> lt.applyData(data.occupierStatus, JsonUtils2.safeString(jsonValue))

                    // Only an explicit false makes the meter non-domestic; true, or a null result
                    // from safeBoolean, both give domestic.
                    AssetFormConfiguration.domestic -> lt.applyData(
                        data.industryType,
                        if (JsonUtils2.safeBoolean(jsonValue) != false) MeterIndustryType.domestic else MeterIndustryType.nonDomestic
                    )

                    // The nested object is mapped to a MeterNoteEntity and only its content is
                    // kept. If the mapping gives null, null is applied.
                    AssetFormConfiguration.firstMeterNote -> lt.applyData(
                        data.firstMeterNote,
                        Conversion.jsonToObject(JsonUtils2.safeObject(jsonValue), MeterNoteEntity::class.java)?.content
                    )

                    AssetFormConfiguration.locationType -> lt.applyData(
                        data.locationType,
                        Conversion.jsonToObject(JsonUtils2.safeObject(jsonValue), LocationType::class.java)
                    )

                    // The id is matched against the options already loaded in the field. For
                    // example, cmid 7 against options holding only cmids 3 and 5 finds nothing, so
                    // firstOrNull gives null and null is applied.
                    AssetFormConfiguration.cmid -> {
                        val idToFind = JsonUtils2.safeInteger(jsonValue)

                        lt.applyData(
                            data.collectionMethod,
                            data.collectionMethod.optionData.options.firstOrNull { cm ->
                                cm?.cmid == idToFind
                            }
                        )
                    }

                    AssetFormConfiguration.lid -> {
                        val idToFind = JsonUtils2.safeInteger(jsonValue)

                        lt.applyData(
                            data.locationCode,
                            data.locationCode.optionData.options.firstOrNull { lc ->
                                lc?.lid == idToFind
                            }
                        )
                    }

                    // Formats are compared by string equality with the options themselves, not by
                    // an id.
                    AssetFormConfiguration.meterFormat -> {
                        val format = JsonUtils2.safeString(jsonValue)

                        lt.applyData(
                            data.meterFormat,
                            data.meterFormat.optionData.options.firstOrNull { it == format }
                        )
                    }

                    // Brand, model and size are matched by name. When safeStringOrNull gives null,
                    // the first null option, or the first option whose name is null, matches.
                    AssetFormConfiguration.meterBrand -> {
                        val brand = JsonUtils2.safeStringOrNull(jsonValue)

                        lt.applyData(
                            data.meterBrand,
                            data.meterBrand.optionData.options.firstOrNull { mb ->
                                mb?.name == brand
                            }
                        )
                    }

                    AssetFormConfiguration.meterModel -> {
                        val model = JsonUtils2.safeStringOrNull(jsonValue)

                        lt.applyData(
                            data.meterModel,
                            data.meterModel.optionData.options.firstOrNull { mm ->
                                mm?.name == model
                            }
                        )
                    }

                    AssetFormConfiguration.meterSize -> {
                        val size = JsonUtils2.safeStringOrNull(jsonValue)

                        lt.applyData(
                            data.meterSize,
                            data.meterSize.optionData.options.firstOrNull { ms ->
                                ms?.name == size
                            }
                        )
                    }

                    AssetFormConfiguration.what3Words -> lt.applyData(data.what3Words, JsonUtils2.safeStringOrNull(jsonValue))
                    AssetFormConfiguration.wasteWaterScheme -> {
                        val idToFind = JsonUtils2.safeInteger(jsonValue)
                        lt.applyData(
                            data.pipeType,
                            data.pipeType.optionData.options.firstOrNull { ms ->
                                ms?.id == idToFind
                            }
                        )
                    }

                    // Pipe types are matched on the option's id against the integer read from the
                    // JSON.
                    AssetFormConfiguration.pipeType -> {
                        val idToFind = JsonUtils2.safeInteger(jsonValue)
                        lt.applyData(
                            data.pipeType,
                            data.pipeType.optionData.options.firstOrNull { ms ->
                                ms?.id == idToFind
                            }
                        )
                    }

                    // Both lat and lon must be read as doubles. If either is null, the field gets
                    // null instead of a half-filled Location.
                    AssetFormConfiguration.meterGps -> {
                        val gpsObject = JsonUtils2.safeObject(jsonValue)
                        val lat = JsonUtils2.safeDouble(gpsObject?.get("lat"))
                        val lon = JsonUtils2.safeDouble(gpsObject?.get("lon"))

                        val v = if (lat == null || lon == null) null else Location("").also {
                            it.latitude = lat
                            it.longitude = lon
                        }

                        lt.applyData(data.meterGps, v)
                    }
                }
            }
        }
    }
}
