/*
 * Serializes an asset form into a Gson JSON object that holds only the fields whose form value
 * differs from the meter given to the constructor. In serialize, each field is compared with the
 * meter first, and only a changed field is passed to writeAfterFieldChecks. That helper skips
 * disabled fields and null values of fields that are not nullable, then hands the value to a
 * consumer that adds the property. Most consumers come from consumerForKey and write the raw
 * string, while others map a selected option to an id, a name, a flag or nested JSON. Brand, model
 * and size names are looked up through Route.getInstance().
 */
package com.norvezo.common.reading.core

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetField
import com.norvezo.common.ui.adapter.AssetFormConfiguration
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.common.ui.adapter.MeterIndustryType
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.IntParser

import java.lang.reflect.Type

import org.joda.time.DateTime

/**
 * Holds the meter whose stored values are the baseline for every change check made in serialize.
 */
class AssetDataSerializer(val meter: Meter) : JsonSerializer<AssetFormData> {

    override fun serialize(
        src: AssetFormData,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The form always supplies a serial, so only send it when it differs from the meter's.
        val json = JsonObject()
        if (meter.serial != src.meterSerial.internalData) {
            writeAfterFieldChecks(src.meterSerial, json, consumerForKey(AssetFormConfiguration.meterSerial.jsonKey))
        }

        if (meter.comment != src.meterComment.internalData) {
            writeAfterFieldChecks(src.meterComment, json, consumerForKey(AssetFormConfiguration.meterComment.jsonKey))
        }

        if (meter.miuString != src.miu.internalData) {
            writeAfterFieldChecks(src.miu, json, consumerForKey(AssetFormConfiguration.miu.jsonKey))
        }

        if (meter.phoneNumber1 != src.phoneNumber.internalData) {
            writeAfterFieldChecks(src.phoneNumber, json, consumerForKey(AssetFormConfiguration.phoneNumber.jsonKey))
        }

        // The form holds the sequence as text and parses it with -1 as the fallback, so "12"
        // against a stored 12 is unchanged, while text that fails to parse against a stored 12
        // sends the raw text.
        if (meter.sequence != IntParser.parseInt(src.sequence.internalData, -1)) {
            writeAfterFieldChecks(src.sequence, json, consumerForKey(AssetFormConfiguration.sequence.jsonKey))
        }

        if (meter.accountName != src.accountName.internalData) {
            writeAfterFieldChecks(src.accountName, json, consumerForKey(AssetFormConfiguration.accountName.jsonKey))
        }

        // Brand, model and size are compared by display name, and that name, not an id, is what
        // gets sent.
        if (Route.getInstance().meterBrands.getById(meter.brand).name != src.meterBrand.internalData?.name) {
            writeAfterFieldChecks(src.meterBrand, json) { jsonObject, _ ->
                jsonObject.addProperty(AssetFormConfiguration.meterBrand.jsonKey, src.meterBrand.internalData!!.name)
            }
        }

        if (Route.getInstance().meterModels.getModelByModelId(meter.model).name != src.meterModel.internalData?.name) {
            writeAfterFieldChecks(src.meterModel, json) { jsonObject, _ ->
                jsonObject.addProperty(AssetFormConfiguration.meterModel.jsonKey, src.meterModel.internalData!!.name)
            }
        }

        if (Route.getInstance().meterSizes.getById(meter.nominalSize).name != src.meterSize.internalData?.name) {
            writeAfterFieldChecks(src.meterSize, json) { jsonObject, _ ->
                jsonObject.addProperty(AssetFormConfiguration.meterSize.jsonKey, src.meterSize.internalData!!.name)
            }
        }

        if (meter.nullableMeterFormatName != src.meterFormat.internalData) {
            writeAfterFieldChecks(src.meterFormat, json, consumerForKey(AssetFormConfiguration.meterFormat.jsonKey))
        }

        // A meter whose location code isn't among the form's options is not reported as changed
        val lid = meter.meterLocationEntity?.lid ?: -1
        val selectedLid = src.locationCode.internalData?.lid ?: -1
        // Both sides are clamped at 0, so "no location" (-1) and lid 0 count as equal. For
        // example, a meter with lid 0 and a selection of 5 is written, but a meter with lid 7 that
        // is missing from the options is skipped even if 3 is selected.
        if (lid.coerceAtLeast(0) != selectedLid.coerceAtLeast(0) &&
            (lid <= 0 || src.locationCode.optionData.options.firstOrNull { it?.lid == lid } != null)
        ) {
            writeAfterFieldChecks(src.locationCode, json) { jsonObject, locationCode ->
                jsonObject.addProperty(AssetFormConfiguration.lid.jsonKey, locationCode?.lid)
            }
        }

        if (meter.collectionMethod != src.collectionMethod.internalData) {
            writeAfterFieldChecks(src.collectionMethod, json) { jsonObject, collectionMethod ->
                jsonObject.addProperty(AssetFormConfiguration.cmid.jsonKey, collectionMethod?.cmid)
            }
        }

        // Likewise for a location type that isn't among the form's options
        if (meter.mltid != src.locationType.internalData?.mltid ?: -1 &&
            (meter.mltid <= 0 || src.locationType.optionData.options.firstOrNull { it?.mltid == meter.mltid } != null)
        ) {
            // The whole selected location type is sent as nested JSON rather than only its mltid.
            writeAfterFieldChecks(src.locationType, json) { jsonObject, locationType ->
                jsonObject.add(AssetFormConfiguration.locationType.jsonKey, Conversion.objectToJson(locationType))
            }
        }

        // The industry type is sent only as a boolean domestic flag under the domestic key.
        if (MeterIndustryType.industryTypeForMeter(meter) != src.industryType.internalData) {
            writeAfterFieldChecks(src.industryType, json) { jsonObject, industryType ->
                jsonObject.addProperty(AssetFormConfiguration.domestic.jsonKey,
                    MeterIndustryType.isDomestic(industryType))
            }
        }

        // The occupier status uses the field's own change tracking instead of a comparison with
        // the meter.
        if (src.occupierStatus.isAlteredSinceLastBeingSaved()) {
            writeAfterFieldChecks(src.occupierStatus, json) { jsonObject, occupierStatus ->
                jsonObject.addProperty(AssetFormConfiguration.occupierStatus.jsonKey, occupierStatus)
            }
        }

        // Only the meter's first note is compared. A changed note is sent as a new note entity
        // stamped with the current time in the NORVEZO_ISO8601 format.
        if (meter.notes.firstOrNull()?.content != src.firstMeterNote.internalData) {
            writeAfterFieldChecks(src.firstMeterNote, json) { jsonObject, content ->
                val firstMeterNote = MeterNoteEntity(
                    content = content,
                    time = Conversion.NORVEZO_ISO8601.print(DateTime())
                )
                jsonObject.add(
                    AssetFormConfiguration.firstMeterNote.jsonKey,
                    Conversion.objectToJson(firstMeterNote)
                )
            }
        }

        if (meter.what3words != src.what3Words.internalData) {
            // The consumer runs the same field checks again and then writes the raw string under
            // the what3Words key.
            writeAfterFieldChecks(src.what3Words, json) { jsonObject, _ ->
                writeAfterFieldChecks(src.what3Words, jsonObject, consumerForKey(AssetFormConfiguration.what3Words.jsonKey))
            }
        }

        // Pipe type and waste water scheme are compared by id, so clearing the selection counts as
        // a change whenever the meter has an id.
        if (src.pipeType.internalData?.id != meter.ptid) {
            writeAfterFieldChecks(src.pipeType, json) { jsonObject, pipeType ->
                jsonObject.addProperty(AssetFormConfiguration.pipeType.jsonKey, pipeType?.id)
            }
        }

        if (src.wasteWaterScheme.internalData?.id != meter.wwsid) {
            writeAfterFieldChecks(src.wasteWaterScheme, json) { jsonObject, wasteWaterScheme ->
                jsonObject.addProperty(AssetFormConfiguration.wasteWaterScheme.jsonKey, wasteWaterScheme?.id)
            }
        }

        // The enabled and null checks run first, and then the field decides whether the location
        // differs from the meter's. When it does, the output is an object with "lat" and "lon".
        writeAfterFieldChecks(src.meterGps, json) { jsonObject, locationObject ->
            if (src.meterGps.isAlteredFromOriginalData(meter)) {
                val locationJson = JsonObject().also { locationEntry ->
                    locationEntry.addProperty("lat", locationObject?.latitude)
                    locationEntry.addProperty("lon", locationObject?.longitude)
                }

                jsonObject.add(AssetFormConfiguration.meterGps.jsonKey, locationJson)
            }
        }

        return json
    }

    /**
     * Builds a consumer that adds the value as a string property under the given key.
     */
    private fun consumerForKey(key: String): (JsonObject, String?) -> Unit = { jsonObject, value ->
        jsonObject.addProperty(key, value)
    }

    /**
     * Writes the field only if it is enabled and has a value, or may be sent empty.
     */
    private inline fun <T> writeAfterFieldChecks(
        field: AssetField<T>,
        json: JsonObject,
        consumer: (JsonObject, T?) -> Unit
    ) {
        // A disabled field is never written, even when it changed. A null value is written as a
        // JSON null only when the field is nullable.
        if (field.enabled) {
            val internalData = field.internalData
            if (internalData != null || field.nullable) {
                consumer(json, internalData)
            }
        }
    }
}
