/*
 * Builds and starts the survey screen for a meter, or for a network-wide set of surveys. The
 * public meter entry points return early on missing input, take brand, size and location lookups
 * from the shared Route instance, and pass them with a survey set to launch. launch has
 * createRdcActivityBuilder fill a SurveyActivityBuilder with the photo folder, meter task
 * properties from buildRdcTaskProperties, existing third-party data and one SurveyParameter per
 * survey, then starts it from the given activity. launchNetworkSurvey adds only the surveys.
 */
package com.norvezo.reader

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.LocationCodes
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrands
import com.norvezo.common.model.MeterSizes
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.plainGson
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import com.norvezo.reader.rdc.rdcapi.SurveyActivityBuilder
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import org.slf4j.LoggerFactory

object RdcLauncher {

    private val log = LoggerFactory.getLogger("RDC Surveys")

    /**
     * Copies the meter's basic and extended fields into a fresh RdcTaskProperties and turns each
     * lookup table into a list of selectable options. Any brand, size or location code with a null
     * id or lid makes the matching !! throw, so the lookups must be fully populated.
     */
    private fun buildRdcTaskProperties(
        meter: Meter,
        meterBrands: MeterBrands,
        meterSizes: MeterSizes,
        locationCodes: LocationCodes,
    ): RdcTaskProperties {
        return RdcTaskProperties().apply {
            // Basic properties
            serial = meter.serial
            miu = meter.miuString
            accountRef = meter.accountRef
            accountName = meter.accountName
            accountAddress = meter.accountAddress
            collectionMethod = meter.collectionMethod.name
            tags = meter.tags.toString()
            propertyAddress = meter.propertyAddress
            comment = meter.comment
            reqComment = meter.requestComments
            brand = meter.brand
            nominalSize = meter.nominalSize
            routeName = meter.routeName
            routeSequence = meter.sequence
            // A meter without a location entity sends -1 as its lid.
            lid = meter.meterLocationEntity?.lid ?: -1
            specialInstruction = meter.originalSpecialInstruction
            safeguardNotice = meter.safeguardNotice
            replacingMeter = meter.isMeterReplacement
            replacingMiu = meter.isMiuReplacement
            nominalSize = meter.nominalSize
            // Extended properties
            accountNote = meter.extendedMeterData.findValueInRDCProperties("accountNote")
            lastReadingDate = meter.extendedMeterData.findValueInRDCProperties("lastReadingDate")
            lastReadingType = meter.extendedMeterData.findValueInRDCProperties("lastReadingType")
            lastReadingIndex = meter.extendedMeterData.findValueInRDCProperties("lastReadingIndex")
            // Meter brands
            this.meterBrands = meterBrands.values.map {
                // A brand with no name becomes an option with an empty label but keeps its id.
                RdcTaskProperties.MeterBrandRdcOption(it.name?: "", it.id!!)
            }
            // Meter sizes
            this.meterSizes = meterSizes.values.map {
                RdcTaskProperties.MeterSizeRdcOption(it.name, it.id!!)
            }
            // Location codes
            this.locationCodes = locationCodes.toList().map {
                RdcTaskProperties.LocationCodeRdcOption(it.name?: "", it.lid!!)
            }
            // Pairs each option list with the property its choice fills, so locationCodes picks
            // lid, meterBrands picks brand and meterSizes picks nominalSize.
            fieldToValue = mapOf(
                "locationCodes" to "lid",
                "meterBrands" to "brand",
                "meterSizes" to "nominalSize"
            )
        }
    }

    @JvmStatic
    fun launchSpecificSurvey(
        activity: Activity,
        meter: Meter?,
        surveyName: String?,
        available: List<ThirdPartyData>
    ) {
        // With no meter or no survey name, nothing is launched.
        if (meter == null || surveyName == null)
            return

        val route = Route.getInstance()
        // When the route has no survey of that name, nothing is launched; otherwise that single
        // survey becomes the whole survey set.
        val selectedRdcSurvey = route.rdcSurveys.firstOfName(surveyName)
        if (selectedRdcSurvey != null) {
            launch(
                activity,
                meter,
                RDCSurveys(selectedRdcSurvey),
                available,
                route.meterBrands,
                route.meterSizes,
                route.locationCodes
            )
        }
    }

    @JvmStatic
    fun launchPurposeSurveyWithRequired(
        activity: Activity,
        meter: Meter?,
        available: List<ThirdPartyData>
    ) {
        if (meter == null)
            return

        val route = Route.getInstance()
        // Runs every survey attached to the meter itself, with the route's lookup tables.
        launch(
            activity,
            meter,
            meter.rdcSurveys,
            available,
            route.meterBrands,
            route.meterSizes,
            route.locationCodes
        )
    }

    @JvmStatic
    fun launchNetworkSurvey(activity: Activity, rdcSurveys: RDCSurveys) {
        SurveyActivityBuilder().apply {
            // A network survey gets no task properties, photos or earlier answers, so each survey
            // starts with null previous data.
            flagAsANetworkSurvey()
            rdcSurveys.forEach { rdcSurvey ->
                addSurvey(
                    SurveyParameter(
                        question = rdcSurvey.name,
                        type = rdcSurvey.type,
                        createPayload = rdcSurvey.json,
                        previousSurveyData = null
                    )
                )
            }
        }.launch(activity)
    }

    fun createRdcActivityBuilder(
        meter: Meter,
        meterBrands: MeterBrands,
        meterSizes: MeterSizes,
        locationCodes: LocationCodes,
        available: List<ThirdPartyData>,
        rdcSurveys: RDCSurveys
    ): SurveyActivityBuilder {
        val route = meter.route
        // Lists the photo files already stored for this meter; a photo with no filename is listed
        // as an empty string.
        val photosOnFileSystem = route.photoDao.getPhotosOnFileSystemForMeter(
            ReaderApplication.getAppContext(), meter.mid
        ).map { it.filename ?: "" }
        // The survey screen receives the photo folder as a file URI.
        val photosDir = PhotoDao.getExternalPhotosDir(ReaderApplication.getAppContext()).absoluteFile
        val photosDirAsUri = Uri.fromFile(photosDir)

        return SurveyActivityBuilder().apply {
            setPhotosUri(photosDirAsUri)
            setTaskProperties(buildRdcTaskProperties(meter, meterBrands, meterSizes, locationCodes))
            setIndexRightToLeft(ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance()))
            setMid(meter.mid)
            setPhotoFilename(meter.getPhotoFilename(meter.isMeterReplacement, -1, true))
            setPhotosOnDeviceForMeter(photosOnFileSystem)
            // Each available entry is sent as a JSON object holding its type and its raw bytes
            // read as a string.
            available.forEach {
                val obj = JsonObject()
                obj.addProperty("type", it.type)
                obj.addProperty("values", String(it.data))
                addExistingData(plainGson.toJson(obj))
            }

            // Maps each data type to its parsed JSON, so that a survey can be matched to its
            // earlier answers. If two entries share a type, the later one wins. Empty data maps to
            // null, which gives that survey no previous data, while non-empty data that isn't
            // valid JSON makes parseString throw.
            val typeToPreviousSurveyData = available.associate {
                if (it.data.isEmpty()) {
                    it.type to null
                } else {
                    it.type to JsonParser.parseString(String(it.data))
                }
            }

            rdcSurveys.forEach {
                // A survey whose type has no entry, or only empty data, gets null; otherwise the
                // parsed JSON is written back to a string with plainGson.
                val previousSurveyData = typeToPreviousSurveyData[it.type]
                addSurvey(SurveyParameter(
                    question = it.name,
                    type = it.type,
                    createPayload = it.json,
                    previousSurveyData = if (previousSurveyData != null) plainGson.toJson(previousSurveyData) else null
                ))
            }
        }
    }


    @JvmStatic
    fun launch(
        activity: Activity,
        meter: Meter,
        rdcSurveys: RDCSurveys,
        available: List<ThirdPartyData>,
        meterBrands: MeterBrands,
        meterSizes: MeterSizes,
        locationCodes: LocationCodes
    ) {
        // The builder is created and launched in one step, so every launch runs the same setup
        // path.
        createRdcActivityBuilder(
            meter,
            meterBrands,
            meterSizes,
            locationCodes,
            available,
            rdcSurveys
        ).launch(activity)
    }

}
