/*
 * Configures and starts a SurveyActivityBuilder for RDC surveys. The meter-based entry points take
 * brands, sizes and location codes from the Route singleton and funnel into launch. launch calls
 * createRdcActivityBuilder, which copies meter fields, option lists, photo names and stored
 * ThirdPartyData into the builder. The builder is then launched from the given activity. The
 * network variant passes only the surveys, with no meter data.
 */
package com.norvezo.reader

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.LocationCodes
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrands
import com.norvezo.common.model.MeterSizes
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.utils.FileUtils
import com.norvezo.reader.db.utils.plainGson
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import com.norvezo.reader.rdc.rdcapi.SurveyActivityBuilder
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import org.slf4j.LoggerFactory

object SurveyLauncher {
    private val logger = LoggerFactory.getLogger("RDC Surveys")

    @JvmStatic
    fun launch(
        activity: Activity,
        meter: Meter,
        rdcSurveys: RDCSurveys,
        available: List<ThirdPartyData>,
        meterBrands: MeterBrands,
        meterSizes: MeterSizes,
        locationCodes: LocationCodes,
    ) {
        createRdcActivityBuilder(meter, meterBrands, meterSizes, locationCodes, available, rdcSurveys)
            .launch(activity)
    }

    @JvmStatic
    fun launchNetworkSurvey(
        activity: Activity,
        rdcSurveys: RDCSurveys,
    ) {
        val rdcActivityBuilder = SurveyActivityBuilder()
        // Network surveys get no task properties, photos or existing data, so each one's fourth
        // argument is null.
        rdcActivityBuilder.flagAsANetworkSurvey()
        for (survey in rdcSurveys) {
            rdcActivityBuilder.addSurvey(SurveyParameter(survey.name, survey.type, survey.json, null))
        }
        rdcActivityBuilder.launch(activity)
    }

    @JvmStatic
    fun launchPurposeSurveyWithRequired(
        activity: Activity,
        meter: Meter?,
        available: List<ThirdPartyData>,
    ) {
        // A null meter makes this a no-op, and the meter's own survey list is used rather than the
        // route's.
        if (meter != null) {
            val route = Route.getInstance()
            val rdcSurveys = meter.rdcSurveys
            val meterBrands = route.meterBrands
            val meterSizes = route.meterSizes
            val locationCodes = route.locationCodes
            launch(activity, meter, rdcSurveys, available, meterBrands, meterSizes, locationCodes)
        }
    }

    @JvmStatic
    fun launchSpecificSurvey(
        activity: Activity,
        meter: Meter?,
        type: String?,
        available: List<ThirdPartyData>,
    ) {
        if (meter != null && type != null) {
            val route = Route.getInstance()
            // The type argument is matched with firstOfName against the route's surveys, and an
            // unknown value returns without launching.
            val survey = route.rdcSurveys.firstOfName(type)
            if (survey == null) {
                return
            }
            // Wrapping the single match means only that survey is sent to the builder.
            launch(
                activity, meter, RDCSurveys(survey), available,
                route.meterBrands, route.meterSizes, route.locationCodes
            )
        }
    }

    fun createRdcActivityBuilder(
        meter: Meter,
        meterBrands: MeterBrands,
        meterSizes: MeterSizes,
        locationCodes: LocationCodes,
        available: List<ThirdPartyData>,
        rdcSurveys: RDCSurveys,
    ): SurveyActivityBuilder {
        // Collects the filenames of photos stored for this meter, skipping photos whose filename
        // is null.
        val meterPhotos = meter.route.photoDao.getPhotosForMeter(meter)
        val photosOnDeviceForMeter = mutableListOf<String>()
        for (photo in meterPhotos) {
            photo.filename?.let { photosOnDeviceForMeter.add(it) }
        }
        // The photo folder is handed over as a file URI built from its absolute path.
        val photosUri = Uri.fromFile(FileUtils.getNorvezoPhotoFolder().absoluteFile)
        val rdcActivityBuilder = SurveyActivityBuilder()
        rdcActivityBuilder.setPhotosUri(photosUri)
        rdcActivityBuilder.setTaskProperties(
            RdcTaskProperties().apply {
                this.serial = meter.serial
                this.miu = meter.miuString
                this.accountRef = meter.accountRef
                this.accountName = meter.accountName
                this.accountAddress = meter.accountAddress
                this.collectionMethod = meter.collectionMethod.name
                this.tags = meter.tags.toString()
                this.propertyAddress = meter.propertyAddress
                this.comment = meter.comment
                this.reqComment = meter.requestComments
                this.brand = meter.brand
                this.nominalSize = meter.nominalSize
                this.routeName = meter.routeName
                this.routeSequence = meter.sequence
                val meterLocationEntity: LocationCodeEntity? = meter.meterLocationEntity
                // Falls back to -1 when the meter has no location entity.
                this.lid = meterLocationEntity?.lid ?: -1
                this.specialInstruction = meter.originalSpecialInstruction
                this.safeguardNotice = meter.safeguardNotice
                this.replacingMeter = meter.isMeterReplacement
                this.replacingMiu = meter.isMiuReplacement
                this.nominalSize = meter.nominalSize

                // Extended meter data
                accountNote = meter.extendedMeterData.findValueInRDCProperties("accountNote")
                lastReadingDate = meter.extendedMeterData.findValueInRDCProperties("lastReadingDate")
                lastReadingType = meter.extendedMeterData.findValueInRDCProperties("lastReadingType")
                lastReadingIndex = meter.extendedMeterData.findValueInRDCProperties("lastReadingIndex")

                // Null brand and location names become empty strings, while size names pass
                // through unchanged.
                this.meterBrands = meterBrands.values().map { brand ->
                    RdcTaskProperties.MeterBrandRdcOption(
                        name = brand.name ?: "",
                        id = brand.id,
                    )
                }
                this.meterSizes = meterSizes.values().map { size ->
                    RdcTaskProperties.MeterSizeRdcOption(
                        name = size.name,
                        id = size.id,
                    )
                }
                this.locationCodes = locationCodes.toList().map { locationCode ->
                    RdcTaskProperties.LocationCodeRdcOption(
                        name = locationCode.name ?: "",
                        id = locationCode.lid,
                    )
                }

                // Pairs each option list name with a task property name, for example locationCodes
                // with lid.
                fieldToValue = mapOf(
                    "locationCodes" to "lid",
                    "meterBrands" to "brand",
                    "meterSizes" to "nominalSize",
                )
            }
        )
        // The index reading direction comes from the reader config for the current route.
        rdcActivityBuilder.setIndexRightToLeft(ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance()))
        rdcActivityBuilder.setMid(meter.mid)
        rdcActivityBuilder.setPhotoFilename(meter.getPhotoFilename(false, -1, true))
        rdcActivityBuilder.setPhotosOnDeviceForMeter(photosOnDeviceForMeter)
        rdcActivityBuilder.setUseInAppCamera(Route.getInstance().useInAppCameraActivity())

        // Add any existing data
        for (thirdPartyData in available) {
            val thirdPartyJson = JsonObject().apply {
                addProperty("type", thirdPartyData.type)
                addProperty("values", String(thirdPartyData.data))
            }
            rdcActivityBuilder.addExistingData(plainGson.toJson(thirdPartyJson))
        }

        // Existing values keyed by survey type
        val existingValues: Map<String, JsonElement?> =
            available.associate { thirdPartyData ->
                if (thirdPartyData.data.isEmpty()) {
                    Pair<String, JsonElement?>(thirdPartyData.type, null)
                } else {
                    Pair<String, JsonElement?>(
                        thirdPartyData.type,
                        JsonParser.parseString(String(thirdPartyData.data)),
                    )
                }
            }

        // Add each survey with its existing values
        for (rdcSurvey in rdcSurveys) {
            // A survey with no stored record of its type, or with empty data, gets null. Otherwise
            // its parsed JSON is serialized again with plainGson.
            val existingValue = existingValues[rdcSurvey.type]
            rdcActivityBuilder.addSurvey(
                SurveyParameter(
                    rdcSurvey.name,
                    rdcSurvey.type,
                    rdcSurvey.json,
                    existingValue?.let { plainGson.toJson(existingValue) },
                )
            )
        }
        return rdcActivityBuilder
    }
}
